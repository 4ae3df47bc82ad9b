package app.ui;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.k0_2;

import app.common.EmptyResult;
import app.dialog.DialogParams;
import app.functions.ResultCallback;
import app.lambda.ArityLambda;
import app.navigation.FragmentState;
import app.util.ColorResources;

import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;

public final class UpdateCheckCallback extends ArityLambda implements ResultCallback {
    public final PortActivity activity;
    public final a0_2 fragment;

    public UpdateCheckCallback(PortActivity portActivity, a0_2 fragment) {
        super(1);
        this.activity = portActivity;
        this.fragment = fragment;
    }

    @Override
    public final Object onVersionChecked(Object obj) {
        BackendData.AppMinimumVersion minVersion = (BackendData.AppMinimumVersion) obj;
        ColorResources.checkNotNullParameter(minVersion, "");
        PortActivity portActivity = this.activity;
        minVersion.getUpdateUriIfNeeded();
        portActivity.getNotificationViewModel().messageLiveData.setValue(minVersion.getUpdateUriIfNeeded());
        Object value = portActivity.getNotificationViewModel().messageLiveData.getValue();
        ColorResources.checkNotNull(value);
        if (((CharSequence) value).length() > 0) {
            DialogClickListener dialogClickListener = new DialogClickListener(portActivity, 2);
            k0_2 dialogBuilder = new k0_2(portActivity);
            dialogBuilder.i(false);
            DialogParams params = (DialogParams) dialogBuilder.k;
            params.title = params.context.getText(R.string.new_update_available);
            dialogBuilder.j(R.string.not_support_message);
            dialogBuilder.l(R.string.update, dialogClickListener);
            dialogBuilder.a().show();
        } else {
            portActivity.applyHomeOrLoginStyle(false);
            portActivity.onProgressVisibilityChanged(false);
            FragmentState state = FragmentState.STATE_LOGIN_EXECUTE;
            portActivity.onFragmentStateChanged(this.fragment, state, null);
        }
        return EmptyResult.INSTANCE;
    }
}
