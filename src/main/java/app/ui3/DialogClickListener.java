package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;

import app.navigation.ActionBarHost;
import app.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves three dialogs. Mode 0 expects a PrinterNotificationFragment, mode 1 a
 * LicenseFragment2, and other modes an Activity. A target of another type throws
 * ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object target;

    public DialogClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                PrinterNotificationFragment printerNotificationFragment = (PrinterNotificationFragment)this.target;
                int i2 = PrinterNotificationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(printerNotificationFragment, "this$0");
                // i is the position of the chosen item in the groupNames list.
                printerNotificationFragment.selectGroup(i);
                return;
            case 1:
                LicenseFragment2 licenseFragment = (LicenseFragment2)this.target;
                int i3 = LicenseFragment2.DEFAULT_FLAG;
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
