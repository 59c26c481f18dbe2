/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and reports refreshed
 * push tokens to the socket layer. A message's notification block supplies the title and body, and
 * its data map is passed to IntentRouter to decide which screen a tap opens; StartupActivity is
 * used when the router gives null. A notification is dropped when the data has operateType "2" and
 * its useridx equals the otherIdx extra of the activity currently open.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.base.LiveApplication
import app.room.StartupActivity
import ce.IntentRouter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jx.lv.gt.R
import jx.soc.BaseSocket

class PushMessageService : FirebaseMessagingService() {
    private fun showNotification(
        title: String?,
        content: String?,
        extras: MutableMap<String?, String?>?
    ) {
        // Skip the notification when it targets the user whose page is already open
        var isToRemove = false
        // Only operateType "2" is checked. A useridx that is missing or not numeric parses to
        // null, so it never matches and the notification is shown.
        if ("2" == extras?.get("operateType")) {
            val targetUserIdx = extras["useridx"]?.toLongOrNull()
            // otherIdx falls back to 0 when the open activity's intent carries no such extra.
            val otherIdx = LiveApplication.getInstance().currentActivity.intent
                .getLongExtra("otherIdx", 0)
            if (targetUserIdx != null && otherIdx == targetUserIdx) {
                isToRemove = true
            }
        }
        if (isToRemove) {
            return
        }
        val intent: Intent = IntentRouter.route(this, extras) ?: Intent(this, StartupActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The millisecond clock truncated to Int serves as both the PendingIntent request code and
        // the notification id. Each notification therefore gets its own id and does not replace an
        // earlier one.
        val now = System.currentTimeMillis()
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used.
        // Older versions use FLAG_ONE_SHOT, which lets the intent fire only once.
        val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                this,
                now.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                now.toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        val sound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel id "1000" must match the channel created below, or the notification is not
        // shown on API 26 and above.
        val builder = NotificationCompat.Builder(this, "1000")
            .setSmallIcon(R.mipmap.e)
            .setContentTitle(title ?: getString(R.string.c0))
            .setContentText(content)
            .setAutoCancel(true)
            .setSound(sound)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists does not reset settings the user has changed, so
        // calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "1000", "Notify", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(now.toInt(), builder.build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Data-only messages, which have no notification block, produce no notification here.
        message.notification?.let {
            showNotification(it.title, it.body, message.data)
        }
    }

    override fun onNewToken(token: String) {
        BaseSocket.getInstance().setPushToken("jx.lv.gt", "AndroidFCM", token, "")
    }
}
