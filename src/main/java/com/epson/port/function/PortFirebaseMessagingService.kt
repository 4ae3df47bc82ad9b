/*
 * Turns each incoming push message into a system notification that opens LicenseActivity.
 * onMessageReceived reads the title, body, channel and click action from the message's
 * notification part and picks a random id. It packs those values into intent extras, which
 * LicenseActivity copies into PortApplication.notificationParams. The PORT_HOME_FOREGROUND action
 * makes LicenseActivity mark the launch as resumed from a notification and set runPendingTask.
 * onNewToken stores each new messaging token in encrypted form under KEY_FCM_DEVICE_TOKEN.
 */
package com.epson.port.function

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.epson.port.PortApplication
import com.epson.port.R
import com.epson.port.activity.LicenseActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.compat.AppCompatUtils
import java.util.Random

/**
 * Firebaseからの通知対応
 *
 */
class PortFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        var notifyTitle: String?
        var notifyBody: String?
        var notifyChannelId: String?
        var notifyClickAction: String?

        val notifyInfo = message.notification
        // A message without a notification part still posts a notification, with an empty title
        // and body and the default channel.
        if (notifyInfo != null) {
            notifyTitle = notifyInfo.title
            notifyBody = notifyInfo.body
            notifyClickAction = notifyInfo.clickAction
            notifyChannelId = notifyInfo.channelId

        } else {
            notifyTitle = ""
            notifyBody = ""
            notifyChannelId = ""
            notifyClickAction = ""
        }

        // 通知IDの自動採番
        val notifyId = Random().nextInt(Integer.MAX_VALUE)

        // Notification channel id
        var channelId = notifyChannelId
        // Both null and empty channel ids fall back to default_notification_channel_id, and that
        // resolved value is also what goes into the extras and the analytics log.
        if (channelId.isNullOrEmpty()) {
            channelId = getString(R.string.default_notification_channel_id)
        }

        // Notification Builder
        val builder = NotificationCompat.Builder(this, channelId)
        val intent: Intent

        intent = Intent(this, LicenseActivity::class.java)
        intent.action = "PORT_HOME_FOREGROUND"
        intent.putExtra("KEY_NOTIFICATION_PARAM_NOTIFICATION_ID", notifyId)
        intent.putExtra("KEY_NOTIFICATION_PARAM_TITLE", notifyTitle)
        intent.putExtra("KEY_NOTIFICATION_PARAM_BODY", notifyBody)
        intent.putExtra("KEY_NOTIFICATION_PARAM_CHANNEL_ID", channelId)
        // The notification id is the PendingIntent's request code, so each notification keeps its
        // own extras.
        intent.putExtra("KEY_NOTIFICATION_PARAM_REQUEST_CODE", 1000)
        intent.putExtra("KEY_NOTIFICATION_PARAM_CLICK_ACTION", notifyClickAction)
        // CLEAR_TOP removes any activities above an existing LicenseActivity in the task, and
        // EXCLUDE_FROM_RECENTS keeps the launched task out of the recents list.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT replaces the extras of any PendingIntent already registered
        // with the same request code.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, notifyId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, notifyId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(notifyTitle)
        builder.setContentText(notifyBody)

        // ラップテキスト対応
        val notificationStyle = NotificationCompat.BigTextStyle()
        // BigTextStyle lets a long body expand beyond one line when the notification is opened.
        notificationStyle.bigText(notifyBody)
        builder.setStyle(notificationStyle)
        builder.setContentIntent(pendingIntent)
        builder.color = getColor(R.color.notification_color)
        // Tapping the notification dismisses it as it launches LicenseActivity.
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_HIGH

        // notificationManager.notify
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notifyId, builder.build())

        // Runs after notify, so the notification is already posted even if this logging step
        // throws.
        PortApplication.analyticsTracker!!.logParameter("port_receive_notification", channelId)
    }

    override fun onNewToken(token: String) {
        "Log_" + AppCompatUtils::class.java.simpleName

        AppCompatUtils.saveEncryptedString(this, "KEY_FCM_DEVICE_TOKEN", token)
    }
}
