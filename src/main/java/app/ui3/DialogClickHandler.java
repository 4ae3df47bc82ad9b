/*
 * Dialog button listener for a BaseSettingsFragment. Kind 0 opens the system notification settings
 * for this app's package. Any other kind calls notifyClosed, which asks the host activity to
 * confirm quitting.
 */
package app.ui3;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;


public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final BaseSettingsFragment owner;

    public DialogClickHandler(BaseSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Open the system notification settings of the app
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the button is pressed.
                intent.putExtra("android.provider.extra.APP_PACKAGE", owner.requireContext().getPackageName());
                // The settings screen opens in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.notifyClosed();
                return;
            }
        }
    }
}
