/*
 * Tests the app's start-up services and how push messages become notifications, on the host that
 * AppTest prepares with a stub server and cleared preferences. push creates the messaging service
 * and hands it a RemoteMessage built from a bundle. The tests then read what was posted through
 * the NotificationManager's shadow and follow each notification's content intent. The login state
 * is written before pushing, and startServer clears it before each test, so the logged-out test
 * begins with nothing stored.
 */
package com.jaltato.customer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.fcm.JaltaToFirebaseMessagingService
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AppServicesTest : AppTest() {

    @Test
    fun appStartsInArabicWithFirebase() {
        assertEquals("ar", Lingver.getInstance().getLocale().language)
        assertNotNull(FirebaseApp.getInstance())
    }

    /**
     * A getter, so each read asks the current run's application for the manager.
     */
    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each call creates a fresh service instance. packageId is the shipment number that the tap
     * intent later carries as a long, so "4260000001" comes back as 4260000001L.
     */
    private fun push(title: String, body: String, packageId: String) =
        Robolectric.buildService(JaltaToFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", title)
            putString("body", body)
            putString("packageId", packageId)
        }))

    /** What a tap on [n] opens. */
    private fun opens(n: Notification) = shadowOf(n.contentIntent).savedIntent

    /** A push for a signed-in customer shows its title and text and opens the main screen on its shipment; a second one, its own. */
    @Test
    fun pushMessageBecomesANotification() {
        // Both the login response and the logged-in flag are stored. With these in place, the push
        // opens MainActivity rather than the splash screen.
        SharedPreferenceWrapper.saveLoginResponse(LoginResponse(null, null, null, 426L, "lina@sample.test", "token-1"))
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        push("Shipment delivered", "4260000001 was delivered", "4260000001")

        // single() fails on zero notifications or more than one, so the first push must post
        // exactly one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Shipment delivered", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("4260000001 was delivered", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, opens(notification).component?.className)
        // The default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(4260000001L, opens(notification).getLongExtra("NOTIFICATION_TRACK_PKG_BARCODE_KEY", 0))

        // a second later, a push for another shipment: each notification opens its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        push("Shipment delivered", "4260000002 was delivered", "4260000002")
        // Sorting removes any dependence on the order the manager lists them. Seeing both numbers
        // shows the second push did not overwrite the first one's intent.
        assertEquals(listOf(4260000001L, 4260000002L), shadowOf(manager).allNotifications
            .map { opens(it).getLongExtra("NOTIFICATION_TRACK_PKG_BARCODE_KEY", 0) }.sorted())
    }

    /** A push while no one is signed in opens the app's start, which goes on to the login screen. */
    @Test
    fun pushWhileLoggedOutOpensTheStart() {
        push("Shipment delivered", "4260000001 was delivered", "4260000001")
        val opens = opens(shadowOf(manager).allNotifications.single())
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
        // next waits for the splash screen to start another activity and then starts it; with no
        // stored login, that activity is the login screen.
        assertTrue(next(start(opens)) is LoginActivity)
    }
}
