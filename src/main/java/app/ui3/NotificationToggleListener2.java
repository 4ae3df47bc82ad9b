package app.ui3;

import android.widget.CompoundButton;

import app.printer.NotificationSettings;

/**
 * One listener per notification switch. settingIndex 0 to 3 map to servicecall_error, fatal_error,
 * error and warning. Any other index maps to print_completed.
 */
public final class NotificationToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    public final int settingIndex;
    public final NotificationSettingsFragment owner;

    public NotificationToggleListener2(NotificationSettingsFragment owner, int id){
        this.settingIndex = id;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        NotificationSettings notificationSettings;

        switch(settingIndex) {
            case 0: {
                int zero = NotificationSettingsFragment.ZERO_VALUE;
                // The local copy is updated only when settingsState is loaded.
                // updateNotificationSettings is called either way.
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.serviceError = b;
                }

                // Each key string must name the same setting as the field changed just above it.
                this.owner.updateNotificationSettings("servicecall_error", b);
                break;
            }
            case 1: {
                int zero = NotificationSettingsFragment.ZERO_VALUE;
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.fatalError = b;
                }

                this.owner.updateNotificationSettings("fatal_error", b);
                break;
            }
            case 2: {
                int zero = NotificationSettingsFragment.ZERO_VALUE;
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.normalError = b;
                }

                this.owner.updateNotificationSettings("error", b);

                break;
            }
            case 3: {
                int zero = NotificationSettingsFragment.ZERO_VALUE;
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.warning = b;
                }

                this.owner.updateNotificationSettings("warning", b);
                break;
            }
            default: {
                int zero = NotificationSettingsFragment.ZERO_VALUE;
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.printCompleted = b;
                }

                this.owner.updateNotificationSettings("print_completed", b);
                break;
            }
        }
    }
}
