/*
 * Receives the backend's minimum-version data as a one-argument Kotlin function and stores the
 * update URI from getUpdateUriIfNeeded in the notification view model. A non-empty URI shows an
 * update dialog that cannot be cancelled and whose single button opens that URI through
 * DialogClickListener's default branch. An empty URI instead switches the activity to login style,
 * hides progress and moves the given fragment to STATE_LOGIN_EXECUTE.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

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
    public final Fragment fragment;

    public UpdateCheckCallback(PortActivity portActivity, Fragment fragment) {
        super(1);
        this.activity = portActivity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object version) {
        BackendData.AppMinimumVersion minVersion = (BackendData.AppMinimumVersion) version;
        Intrinsics.checkNotNullParameter(minVersion, "");
        PortActivity portActivity = this.activity;
        minVersion.getUpdateUriIfNeeded();
        portActivity.getNotificationViewModel().updateUriLiveData.setValue(minVersion.getUpdateUriIfNeeded());
        Object value = portActivity.getNotificationViewModel().updateUriLiveData.getValue();
        // The stored value is read back and must be non-null, so a null update URI throws here
        // before the emptiness check.
        Intrinsics.checkNotNull(value);
        if (((CharSequence) value).length() > 0) {
            DialogClickListener dialogClickListener = new DialogClickListener(portActivity, 2);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(portActivity);
            dialogBuilder.setCancelable(false);
            AlertController.AlertParams params = dialogBuilder.P;
            // The title is set directly on the builder's parameters and resolved from the
            // builder's own context.
            params.mTitle = params.mContext.getText(R.string.new_update_available);
            dialogBuilder.setMessage(R.string.not_support_message);
            dialogBuilder.setPositiveButton(R.string.update, dialogClickListener);
            // This dialog is not stored in portActivity.dialog, unlike the logout confirmation.
            dialogBuilder.create().show();
        } else {
            portActivity.applyHomeOrLoginStyle(false);
            portActivity.onProgressVisibilityChanged(false);
            FragmentState state = FragmentState.STATE_LOGIN_EXECUTE;
            portActivity.onFragmentStateChanged(this.fragment, state, null);
        }
        // Returns Unit because a Kotlin function type must return a value.
        return Unit.INSTANCE;
    }
}
