package com.jaltato.customer

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.fcm.JaltaToFirebaseMessagingService
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AppServicesTest : AppTest() {

    @Test
    fun appStartsInArabicWithFirebase() {
        assertEquals("ar", Lingver.getInstance().getLocale().language)
        assertNotNull(FirebaseApp.getInstance())
    }

    /** A push for a signed-in customer shows its title and text and opens the main screen on its shipment. */
    @Test
    fun pushMessageBecomesANotification() {
        SharedPreferenceWrapper.saveLoginResponse(LoginResponse(null, null, null, 426L, "lina@sample.test", "token-1"))
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        val service = Robolectric.buildService(JaltaToFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Shipment delivered")
            putString("body", "4260000001 was delivered")
            putString("packageId", "4260000001")
        }))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Shipment delivered", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("4260000001 was delivered", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals(4260000001L, opens.getLongExtra("NOTIFICATION_TRACK_PKG_BARCODE_KEY", 0))
    }
}
