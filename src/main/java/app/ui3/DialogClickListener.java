package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;

import app.navigation.ActionBarHost;
import app.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves three dialogs. Mode 0 expects a PrinterNotificationFragment, mode 1 a
 * LicenseAgreementFragment, and other modes an Activity. A target of another type throws
 * ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;

    public DialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                PrinterNotificationFragment printerNotificationFragment = (PrinterNotificationFragment)this.target;
                Intrinsics.checkNotNullParameter(printerNotificationFragment, "this$0");
                // which is the position of the chosen item in the groupNames list.
                printerNotificationFragment.selectGroup(which);
                return;
            case 1:
                LicenseAgreementFragment licenseFragment = (LicenseAgreementFragment)this.target;
                Intrinsics.checkNotNullParameter(licenseFragment, "this$0");
                ActionBarHost actionBarHost = licenseFragment.listener;
                // The listener must be a BaseActivity or the cast throws. Here confirmQuit gets
                // false, while closing the license screen passes true.
                if (actionBarHost != null) {

                        ((BaseActivity)actionBarHost).confirmQuit(false);

                }
                return;
            default:
                ((Activity)this.target).finish();
        }
    }
}
