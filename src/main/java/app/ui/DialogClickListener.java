package app.ui;

import android.content.DialogInterface;

import app.util.ColorResources;

import com.epson.port.PortApplication;
import com.epson.port.activity.PortActivity;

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
                ColorResources.checkNotNullParameter(portActivity, "");
                portActivity.dialog = null;
                PortApplication.isLoggedIn = false;
                portActivity.getNotificationViewModel().startAuth();
                break;
            }
            case 1: {
                ColorResources.checkNotNullParameter(portActivity, "");
                portActivity.dialog = null;
                break;
            }
            default: {
                ColorResources.checkNotNullParameter(portActivity, "");
                Object value = portActivity.getNotificationViewModel().messageLiveData.getValue();
                ColorResources.checkNotNull(value);
                portActivity.openUrl((String) value);
                break;
            }
        }
    }
}
