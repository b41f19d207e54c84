/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads title,
 * body and packageId from the data map and passes them to sendNotification. sendNotification sends
 * a local broadcast, makes sure the notification channel exists, then picks the activity a tap
 * opens from the stored login state. A logged-in user whose saved login response has a user goes
 * to AdminMainActivity, other logged-in users go to MainActivity, and anyone logged out goes to
 * SplashActivity.
 */
package com.jaltato.customer.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

class JaltaToFirebaseMessagingService : FirebaseMessagingService() {
    val TAG = "MotionScene"

    override fun onNewToken(token: String) {
    }

    /**
     * Only data payloads are handled, so a message with an empty data map posts nothing and sends
     * no broadcast. A missing title or body becomes an empty string.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            val messageTitle =
                if (remoteMessage.data.containsKey("title")) remoteMessage.data["title"] else ""
            var messageBody: String? = if (remoteMessage.data.containsKey("body")) {
                remoteMessage.data["body"]
            } else {
                ""
            }
            if (remoteMessage.data.containsKey("body")) {
                messageBody = remoteMessage.data["body"]
            }
            // packageId stays an empty string when absent, which later becomes a null extra.
            var packageBarcode: String? = ""
            if (remoteMessage.data.containsKey("packageId")) {
                packageBarcode = remoteMessage.data["packageId"]
            }
            Log.d(TAG, "onMessageReceived: $packageBarcode")

            sendNotification(messageTitle = messageTitle, messageBody = messageBody , packageBarcode)
        }
    }
    private fun sendNotification(messageTitle: String?, messageBody: String?, packageBarcode: String?) {
        //Broadcast Notify
        val intent = Intent()
        val INTENT_KEY_SPECIAL_SEARCH = 1
        // Components registered with LocalBroadcastManager for this action learn that a
        // notification arrived; the extra is always 1.
        intent.action = "Broadcast_Credential"
        intent.putExtra(
            "com.jaltato.customer_speedDirection.EXTRA_RECEIVED_NOTIFICATION",
            INTENT_KEY_SPECIAL_SEARCH
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Re-creating a channel with the same id does not duplicate it, so doing this on every
            // message is harmless.
            val notificationChannel = NotificationChannel(
                getString(R.string.NOTIFICATION_CHANNEL_ID),
                getString(R.string.application_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        var notificationIntent: Intent? = Intent(this, SplashActivity::class.java)
        // Logged-out users keep the SplashActivity intent, which carries no package extra.
        if (SharedPreferenceWrapper.getIsLoggedIn()) {
            when {
                SharedPreferenceWrapper.getLoginResponse()?.user != null -> {
                    notificationIntent = Intent(this, AdminMainActivity::class.java)
                        .apply {
                            // toLongOrNull turns "123" into 123L but an empty or non-numeric id
                            // into null. CLEAR_TOP removes activities above this one if it is
                            // already in the task.
                            putExtra("NOTIFICATION_TRACK_PKG_BARCODE_KEY", packageBarcode?.toLongOrNull())
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                }
                else -> {
                    notificationIntent = Intent(this, MainActivity::class.java)
                        .apply {
                            putExtra("NOTIFICATION_TRACK_PKG_BARCODE_KEY", packageBarcode?.toLongOrNull())
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                }
            }
        }

        // The request code is the current time in milliseconds truncated to Int. Each notification
        // therefore usually gets its own PendingIntent, instead of FLAG_UPDATE_CURRENT overwriting
        // the extras of an earlier one. FLAG_IMMUTABLE is added from API 23, where it exists.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notificationBuilder =
            NotificationCompat.Builder(this, getString(R.string.NOTIFICATION_CHANNEL_ID))
                .setSmallIcon(R.drawable.ic_customer_logo)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
        // Before Oreo, the builder's priority sets how urgently the notification appears; from
        // Oreo, the channel's IMPORTANCE_HIGH does that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_customer_logo);
        // A time-based id means each message posts a separate notification rather than replacing
        // the previous one.
        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            notificationBuilder.build()
        )
    }
}
