/*
 * Handles a dialog button press, choosing its behaviour by the action number given at
 * construction. Action 0 clears the activity's stored dialog, marks the app logged out and
 * restarts authentication. Action 1 only clears the stored dialog. Any other value opens the URL
 * currently held in the notification view model's update-URI live data.
 */
package app.ui;

import android.content.DialogInterface;


import com.epson.port.PortApplication;
import com.epson.port.activity.PortActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PortActivity activity;

    public DialogClickListener(PortActivity portActivity, int action) {
        this.action = action;
        this.activity = portActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PortActivity portActivity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                portActivity.dialog = null;
                PortApplication.isLoggedIn = false;
                portActivity.getNotificationViewModel().startAuth();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                portActivity.dialog = null;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(portActivity, "");
                Object value = portActivity.getNotificationViewModel().updateUriLiveData.getValue();
                // Throws if no update URI has been set; UpdateCheckCallback stores it before it
                // shows the dialog that uses this branch.
                Intrinsics.checkNotNull(value);
                portActivity.openUrl((String) value);
                break;
            }
        }
    }
}
