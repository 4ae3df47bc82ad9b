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
                int placeholder = PortActivity.SDK_VERSION_CODE_UNUSED_PLACEHOLDER;
                ColorResources.checkNotNullParameter(portActivity, "");
                portActivity.dialog = null;
                PortApplication.isLoggedIn = false;
                portActivity.getNotificationViewModel().startAuth();
                break;
            }
            case 1: {
                int placeholder = PortActivity.SDK_VERSION_CODE_UNUSED_PLACEHOLDER;
                ColorResources.checkNotNullParameter(portActivity, "");
                portActivity.dialog = null;
                break;
            }
            default: {
                int placeholder = PortActivity.SDK_VERSION_CODE_UNUSED_PLACEHOLDER;
                ColorResources.checkNotNullParameter(portActivity, "");
                Object value = portActivity.getNotificationViewModel().updateUriLiveData.getValue();
                ColorResources.checkNotNull(value);
                portActivity.openUrl((String) value);
                break;
            }
        }
    }
}
