/*
 * Shows five notification toggles, each initially set from a boolean extra of the launching
 * intent, and sends the chosen values back to the caller. onCreate saves the incoming values as
 * notificationSettings, and bindSettingItem fills each row. onBackPressed reads all five switches
 * and compares them with that saved snapshot. The result is RESULT_OK with the five extras,
 * written by putSettingsExtras, only when they differ; otherwise it is RESULT_CANCELED. The
 * toolbar's up arrow also goes through onBackPressed, so every exit path sets a result.
 */
package com.epson.port.activity

import app.port.core.base.BaseActivity
import app.printer.NotificationSettings
import app.port.core.databinding.ActivityNotificationSettingsBinding
import app.port.core.databinding.ItemButtonBinding
import app.port.core.databinding.NavigationBarBinding
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.epson.port.PortApplication
import com.epson.port.R

class NotificationSettingsActivity : BaseActivity() {
    lateinit var activityNotificationSettings: ActivityNotificationSettingsBinding
    lateinit var itemButtonBinding: ItemButtonBinding
    lateinit var navigationBar: NavigationBarBinding
    lateinit var notificationSettings: NotificationSettings

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sending the up arrow through onBackPressed gives it the same result handling as the
        // system back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and navigationBar are assigned before super.onCreate so they are already set
        // if the base class reaches setupToolbar, which reads navigationBar.
        activityNotificationSettings = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        navigationBar = activityNotificationSettings.navigationBar

        super.onCreate(savedInstanceState)

        val intent: Intent = intent
        // Any missing extra defaults to false. The snapshot is kept unchanged for the comparison
        // in onBackPressed.
        notificationSettings = NotificationSettings(
            intent.getBooleanExtra("KEY_NOTIFICATION_SERVICE_CALL_ERROR", false),
            intent.getBooleanExtra("KEY_NOTIFICATION_FATAL_ERROR", false),
            intent.getBooleanExtra("KEY_NOTIFICATION_ERROR", false),
            intent.getBooleanExtra("KEY_NOTIFICATION_WARNING", false),
            intent.getBooleanExtra("KEY_NOTIFICATION_PRINT_COMPLETED", false)
        )

        itemButtonBinding = ItemButtonBinding.inflate(layoutInflater)
        setContentView(itemButtonBinding.root)

        // synchronized stored state
        bindSettingItem(
            activityNotificationSettings.itemFatalError,
            R.string.fatal_error,
            notificationSettings.fatalError, "KEY_NOTIFICATION_FATAL_ERROR", true
        )
        // serviceCallError
        bindSettingItem(
            activityNotificationSettings.itemServiceCallError,
            R.string.service_call_error,
            notificationSettings.serviceError, "KEY_NOTIFICATION_SERVICE_CALL_ERROR", true
        )
        // error
        bindSettingItem(
            activityNotificationSettings.itemError,
            R.string.error,
            notificationSettings.normalError, "KEY_NOTIFICATION_ERROR", true
        )
        // warning
        bindSettingItem(
            activityNotificationSettings.itemWarning,
            R.string.warning,
            notificationSettings.warning, "KEY_NOTIFICATION_WARNING", true
        )
        bindSettingItem(
            activityNotificationSettings.itemPrintCompleted,
            R.string.print_completed,
            notificationSettings.printCompleted, "KEY_NOTIFICATION_PRINT_COMPLETED", true
        )
        // From here this binding's root is what is displayed. Its switches, filled above, are the
        // ones onBackPressed reads.
        setContentView(activityNotificationSettings.root)
    }

    /**
     * Each row shows either the switch or the next-page arrow, never both. For example,
     * enableSwitch false shows the arrow and hides the switch, though the switch is still set to
     * isSwitchOn. The key argument is not read here, and isSwitchOn is returned unchanged.
     */
    fun bindSettingItem(
        itemView: ItemButtonBinding, titleRes: Int, isSwitchOn: Boolean, key: String, enableSwitch: Boolean
    ): Boolean {
        itemView.itemTitle.setText(titleRes)
        itemView.itemNextPage.setVisibility(if (enableSwitch) View.GONE else View.VISIBLE)
        itemView.itemStateSwitch.setVisibility(if (enableSwitch) View.VISIBLE else View.GONE)
        itemView.itemStateSwitch.setChecked(isSwitchOn)
        return isSwitchOn
    }

    public override fun setupToolbar(savedInstanceState: Bundle?) {
        // After this the action bar is set from navigationBar, so navigationBar must already be
        // assigned.
        setContentView(R.layout.activity_notification_settings)
        setSupportActionBar(navigationBar.root)
        setTitle(R.string.notification)
        navigationBar.root.setTitleTextColor(Color.WHITE)
        setHomeButtonEnabled(true)
        navigationReady = true
    }

    public override fun onPause() {
        super.onPause()
        // The !! throws if the application has no analytics tracker set.
        PortApplication.analyticsTracker!!.logScreen("android_exit_screen")
    }

    public override fun onResume() {
        super.onResume()
        PortApplication.analyticsTracker!!.logScreen("android_notify")
    }

    public override fun onBackPressed() {
        // Settings destination data
        val isServiceCallErrorOn: Boolean = activityNotificationSettings.itemServiceCallError.itemStateSwitch.isChecked
        val isFatalErrorOn: Boolean = activityNotificationSettings.itemFatalError.itemStateSwitch.isChecked
        val isErrorOn: Boolean = activityNotificationSettings.itemError.itemStateSwitch.isChecked
        val isWarningOn: Boolean = activityNotificationSettings.itemWarning.itemStateSwitch.isChecked
        val isPrintCompletedOn: Boolean = activityNotificationSettings.itemPrintCompleted.itemStateSwitch.isChecked
        // Data in the new setting
        val currentSettings = NotificationSettings(
            isServiceCallErrorOn,
            isFatalErrorOn,
            isErrorOn,
            isWarningOn,
            isPrintCompletedOn
        )
        var intent: Intent? = null
        // The != check calls NotificationSettings.equals against the snapshot from onCreate.
        // Intent stays null when they are equal, and that choice decides the result code below.
        if (currentSettings != notificationSettings) {
            intent = Intent()
            putSettingsExtras(currentSettings, intent)
        }
        // to report the changes in the callback to the initating activity
        if (intent != null) {
            // The result carries extras only when something changed. Otherwise it is RESULT_CANCELED with no
            // data.
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
        // Finishing right away delivers the result to the caller without going through the default
        // back handling.
        this.finish()
    }

    companion object {
        @JvmStatic
        fun putSettingsExtras(settings: NotificationSettings, intent: Intent) {
            intent.putExtra("KEY_NOTIFICATION_SERVICE_CALL_ERROR", settings.serviceError)
            intent.putExtra("KEY_NOTIFICATION_FATAL_ERROR", settings.fatalError)
            intent.putExtra("KEY_NOTIFICATION_ERROR", settings.normalError)
            intent.putExtra("KEY_NOTIFICATION_WARNING", settings.warning)
            intent.putExtra("KEY_NOTIFICATION_PRINT_COMPLETED", settings.printCompleted)
        }
    }
}
