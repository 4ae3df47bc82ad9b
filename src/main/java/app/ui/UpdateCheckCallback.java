package app.ui;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.common.EmptyResult;
import app.functions.ResultCallback;
import app.lambda.ArityLambda;
import app.navigation.FragmentState;
import app.util.ColorResources;

import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;

public final class UpdateCheckCallback extends ArityLambda implements ResultCallback {
    public final PortActivity activity;
    public final Fragment fragmentManager;

    public UpdateCheckCallback(PortActivity portActivity, Fragment fragmentManager) {
        super(1);
        this.activity = portActivity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object onVersionChecked(Object obj) {
        BackendData.AppMinimumVersion minVersion = (BackendData.AppMinimumVersion) obj;
        ColorResources.checkNotNullParameter(minVersion, "");
        PortActivity portActivity = this.activity;
        String str = portActivity.logTag;
        minVersion.getUpdateUriIfNeeded();
        int placeholder = PortActivity.SDK_VERSION_CODE_UNUSED_PLACEHOLDER;
        portActivity.getNotificationViewModel().messageLiveData.setValue(minVersion.getUpdateUriIfNeeded());
        Object value = portActivity.getNotificationViewModel().messageLiveData.getValue();
        ColorResources.checkNotNull(value);
        if (((CharSequence) value).length() > 0) {
            DialogClickListener dialogClickListener = new DialogClickListener(portActivity, 2);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(portActivity);
            dialogBuilder.setCancelable(false);
            AlertController.AlertParams params = dialogBuilder.P;
            params.mTitle = params.mContext.getText(R.string.new_update_available);
            dialogBuilder.setMessage(R.string.not_support_message);
            dialogBuilder.setPositiveButton(R.string.update, dialogClickListener);
            dialogBuilder.create().show();
        } else {
            portActivity.applyHomeOrLoginStyle(false);
            portActivity.onProgressVisibilityChanged(false);
            FragmentState state = FragmentState.STATE_LOGIN_EXECUTE;
            portActivity.onFragmentStateChanged(this.fragmentManager, state, null);
        }
        return EmptyResult.INSTANCE;
    }
}
