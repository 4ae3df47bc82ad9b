/*
 * Closes a PrinterDetailFragment on click: the mode 0 branch and the branch for every other mode
 * both call notifyClosed on the owner, so mode changes which branch runs but not the result.
 */
package app.ui3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ PrinterDetailFragment owner;

    public /* synthetic */ NavigateClickListener(PrinterDetailFragment printerDetailFragment, int mode) {
        this.mode = mode;
        this.owner = printerDetailFragment;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
        case 0:
            PrinterDetailFragment printerDetailFragment = this.owner;
            // checkNotNullParameter throws before notifyClosed if owner is null.
            Intrinsics.checkNotNullParameter(printerDetailFragment, "this$0");
            printerDetailFragment.notifyClosed();
            return;
        default:
            PrinterDetailFragment printerDetailFragment2 = this.owner;
            Intrinsics.checkNotNullParameter(printerDetailFragment2, "this$0");
            printerDetailFragment2.notifyClosed();
        }
    }
}
