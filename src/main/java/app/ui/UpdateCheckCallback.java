package app.ui;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.k0_2;

import app.dialog.DialogParams;
import app.navigation.FragmentState;

import com.epson.port.R;
import com.epson.port.activity.PortActivity;
import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckCallback extends Lambda implements Function1 {
    public final PortActivity activity;
    public final a0_2 fragment;

    public UpdateCheckCallback(PortActivity portActivity, a0_2 fragment) {
        super(1);
        this.activity = portActivity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BackendData.AppMinimumVersion minVersion = (BackendData.AppMinimumVersion) obj;
        Intrinsics.checkNotNullParameter(minVersion, "");
        PortActivity portActivity = this.activity;
        minVersion.getUpdateUriIfNeeded();
        portActivity.getNotificationViewModel().updateUriLiveData.setValue(minVersion.getUpdateUriIfNeeded());
        Object value = portActivity.getNotificationViewModel().updateUriLiveData.getValue();
        Intrinsics.checkNotNull(value);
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
        return Unit.INSTANCE;
    }
}
