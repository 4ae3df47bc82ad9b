/*
 * Handles the two buttons of the license screen, chosen by mode. Mode 0 records acceptance in the
 * port_app_configuration preferences: it writes 1 under KEY_LICENSE_AGREEMNT_VERSION and the
 * doc_ver_eula resource value under KEY_EULA_VERSION. It then tells the fragment's ActionBarHost
 * to move to STATE_NEXT. Any other mode writes 0 under the license key and shows a dialog whose OK
 * button is a DialogClickListener in mode 1, which calls confirmQuit(false) on the hosting
 * BaseActivity.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.compat.AppCompatUtils;
import app.context.AppContext;
import app.navigation.ActionBarHost;
import app.navigation.FragmentState;
import com.epson.port.PortApplication;
import com.epson.port.R;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseButtonClickListener implements View.OnClickListener {
    /**
     * 0 means agree; every other value takes the decline path.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ LicenseAgreementFragment owner;

    public LicenseButtonClickListener(LicenseAgreementFragment licenseAgreementFragment, int mode) {
        this.mode = mode;
        this.owner = licenseAgreementFragment;
    }

    @Override public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = null;

        switch (this.mode) {
        case 0:
            LicenseAgreementFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            "Log_".concat(AppCompatUtils.class.getSimpleName());
            PortApplication application = PortApplication.instance;
            // apply() saves in the background, and a null preferences object or editor means the
            // write does not happen.
            SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences("port_app_configuration", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    edit.putInt("KEY_LICENSE_AGREEMNT_VERSION", 1);
                    edit.apply();
                }
            }
            "Log_".concat(AppCompatUtils.class.getSimpleName());
            Context appContext = AppContext.get();
            // The stored EULA version is whatever integer doc_ver_eula holds in the app's
            // resources.
            int integer = appContext.getResources().getInteger(R.integer.doc_ver_eula);
            SharedPreferences sharedPreferences2 = appContext.getSharedPreferences("port_app_configuration", 0);
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                if (edit2 != null) {
                    edit2.putInt("KEY_EULA_VERSION", integer);
                    edit2.apply();
                }
            }

                ActionBarHost actionBarHost = fragment.listener;
                if (actionBarHost != null) {
                    // With no listener attached, both values are still saved but the screen does
                    // not advance.
                    actionBarHost.onFragmentStateChanged(fragment, FragmentState.STATE_NEXT, null);
                }
            return;
        default:
            LicenseAgreementFragment fragment2 = this.owner;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            "Log_".concat(AppCompatUtils.class.getSimpleName());
            PortApplication application2 = PortApplication.instance;
            SharedPreferences sharedPreferences3 = AppContext.get().getSharedPreferences("port_app_configuration", 0);
            if (sharedPreferences3 != null) {
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                if (edit3 != null) {
                    edit3.putInt("KEY_LICENSE_AGREEMNT_VERSION", 0);
                    edit3.apply();
                }
                }
            // mHost is null when the fragment is detached; activity then stays null and no dialog
            // appears, though 0 has already been written.
            androidx.fragment.app.FragmentHostCallback holder = fragment2.mHost;
            if (holder != null) {
                activity = holder.mActivity;
            }
            DialogClickListener dialogClickListener = new DialogClickListener(1, fragment2);
            if (activity != null) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // Not cancelable, so back or an outside tap cannot dismiss it; OK is the only way
                // out.
                builder.setCancelable(false);
                builder.setMessage(R.string.disagree_license_button_message);
                builder.setPositiveButton(R.string.str_ok, dialogClickListener);
                builder.create().show();
            }
        }
    }
}
