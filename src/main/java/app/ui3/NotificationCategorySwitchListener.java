/*
 * Forwards a notification switch change to the owning fragment. It first mirrors the new state
 * into the fragment's settingsState, when that is present, and then calls
 * updateNotificationSettings with the matching key and the new value. Each switch gets its own
 * instance, and settingIndex alone decides which setting it touches.
 */
package app.ui3;

import android.widget.CompoundButton;

import app.printer.NotificationSettings;

/**
 * One listener per notification switch. settingIndex 0 to 3 map to servicecall_error, fatal_error,
 * error and warning. Any other index maps to print_completed.
 */
public final class NotificationCategorySwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction; for example, index 2 writes normalError and sends "error".
     */
    public final int settingIndex;
    /**
     * The fragment whose settingsState and updateNotificationSettings are used; the listener holds
     * it for its whole lifetime.
     */
    public final NotificationSettingsFragment owner;

    public NotificationCategorySwitchListener(NotificationSettingsFragment owner, int settingIndex){
        this.settingIndex = settingIndex;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationSettings notificationSettings;

        // Every case takes the same two steps, setting the local field and then sending the key
        // with isChecked, so the fragment's copy is already changed when the update call runs.
        switch(settingIndex) {
            case 0: {
                // The local copy is updated only when settingsState is loaded.
                // updateNotificationSettings is called either way.
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.serviceError = isChecked;
                }

                // Each key string must name the same setting as the field changed just above it.
                this.owner.updateNotificationSettings("servicecall_error", isChecked);
                break;
            }
            case 1: {
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.fatalError = isChecked;
                }

                this.owner.updateNotificationSettings("fatal_error", isChecked);
                break;
            }
            case 2: {
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.normalError = isChecked;
                }

                this.owner.updateNotificationSettings("error", isChecked);

                break;
            }
            case 3: {
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.warning = isChecked;
                }

                this.owner.updateNotificationSettings("warning", isChecked);
                break;
            }
            // Indices outside 0 to 3, such as 4 or -1, all reach this branch.
            default: {
                notificationSettings = this.owner.settingsState;
                if (notificationSettings != null) {
                    notificationSettings.printCompleted = isChecked;
                }

                this.owner.updateNotificationSettings("print_completed", isChecked);
                break;
            }
        }
    }
}
