package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This saves notifyEnabled under "notify_per_printer" first and only then runs
 * processPendingUpdates.
 */
public final class NotifyPerPrinterAction extends Lambda implements Function0 {
    public final /* synthetic */ PrinterNotificationFragment owner;
    public final boolean notifyEnabled;

    public NotifyPerPrinterAction(PrinterNotificationFragment printerNotificationFragment, boolean z) {
        super(0);
        this.owner = printerNotificationFragment;
        this.notifyEnabled = z;
    }

    @Override
    public final Object invoke() {
        PrinterNotificationFragment printerNotificationFragment = this.owner;
        // getClass() here throws NullPointerException when owner is null, before anything is
        // saved.
        printerNotificationFragment.getClass();
        BaseSettingsFragment.saveBoolean("notify_per_printer", this.notifyEnabled);
        printerNotificationFragment.processPendingUpdates();
        return Unit.INSTANCE;
    }
}
