/*
 * Handles the push-notification info returned after login and is passed around as a Kotlin
 * function object. It publishes snsEndpoint through the shared Ref holder and stores it encrypted.
 * While analytics collection is enabled, and only until the AppCompatUtils TYPE_NOTIFICATION flag
 * is marked, it logs the notification permission state and each notification setting as custom
 * dimensions. It ends by setting the activity's loadingLive to true.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import com.epson.port.PortApplication
import com.epson.port.activity.PortActivity
import com.epson.port.backend.data.BackendData
import app.compat.AppCompatUtils
import kotlin.jvm.internal.Ref

/**
 * endpointHolder is a Ref.ObjectRef, the box Kotlin uses for captured local vars, so whoever
 * created it sees the endpoint after invoke runs.
 */
class LoginPushCallback(
    private val endpointHolder: Ref.ObjectRef<String?>,
    private val activity: PortActivity
) : (BackendData.PushNotificationInfo) -> Unit {
    override fun invoke(loginResponse: BackendData.PushNotificationInfo) {
        val endpoint: String = loginResponse.snsEndpoint
        endpointHolder.element = endpoint

        "Log_" + AppCompatUtils::class.java.simpleName
        // The cast holds because element was just set from a non-null String.
        val inEndpoint: String = endpointHolder.element as String

        // Stored under KEY_SNS_ENDPOINT before any analytics work, so the endpoint is kept whether
        // or not collection is enabled.
        AppCompatUtils.saveEncryptedString(
            activity,
            "KEY_SNS_ENDPOINT",
            inEndpoint
        )
        // analytics
        val analyticsTracker = PortApplication.analyticsTracker!!
        if (analyticsTracker.isCollectionEnabled()) {
            "Log_" + AppCompatUtils::class.java.simpleName
            // The mark is set before anything is logged in this block.
            if (!AppCompatUtils.isFirstLoginShown("TYPE_NOTIFICATION")) {
                "Log_" + AppCompatUtils::class.java.simpleName
                AppCompatUtils.markFirstLoginShown("TYPE_NOTIFICATION")
                val notificationManager = activity
                  .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Reflects the user's app-level notification setting: "authorized" when enabled,
                // "denied" otherwise.
                val notificationAuthorizationValue = if (notificationManager
                        .areNotificationsEnabled()
                ) "authorized" else "denied"
                PortApplication.analyticsTracker!!
                    .logCustomDimension(
                       "port_notification_authorization",
                        notificationAuthorizationValue
                    )
                /** Log notification settings */
                val printerErrorSettings = loginResponse.mobilePushNotifications.printerError.mobilePushNotificationInfo
               // Here the argument order is the reverse of the authorization dimension: the mapped
               // setting value is the first argument, and the fixed category name (fatal_error,
               // servicecall_error, error, warning, print_completed) is the second. The four
               // printer-error settings are asserted non-null, while completed is passed as it is.
               PortApplication.analyticsTracker!!
                   .logCustomDimension(
                        NotificationSettingKeyMapper.INSTANCE.invoke(
                            printerErrorSettings.fatalError!!
                        ) as String, "fatal_error"
                    )
                PortApplication.analyticsTracker!!
                    .logCustomDimension(
                        NotificationSettingKeyMapper.INSTANCE.invoke(
                            printerErrorSettings.serviceCallError!!
                        ) as String, "servicecall_error"
                    )
                PortApplication.analyticsTracker!!
                    .logCustomDimension(
                        NotificationSettingKeyMapper.INSTANCE.invoke(
                            printerErrorSettings.error!!
                        ) as String, "error"
                    )
                PortApplication.analyticsTracker!!
                    .logCustomDimension(
                       NotificationSettingKeyMapper.INSTANCE.invoke(
                            printerErrorSettings.warning!!
                        ) as String, "warning"
                    )
                val printEndSettings = loginResponse.mobilePushNotifications.printEnd.mobilePushNotificationInfo
                PortApplication.analyticsTracker!!
                    .logCustomDimension(
                        NotificationSettingKeyMapper.INSTANCE.invoke(printEndSettings.completed) as String,
                        "print_completed"
                    )
            }
        }
        // analytics ends
        activity.loadingLive.value = true
    }
}
