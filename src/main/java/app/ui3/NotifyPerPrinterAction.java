package app.ui3;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * This logs notifyEnabled under "notify_per_printer" first and only then runs
 * processPendingUpdates.
 */
public final class NotifyPerPrinterAction extends Lambda implements Function0 {
    public final /* synthetic */ PrinterNotificationFragment owner;
    public final boolean notifyEnabled;

    public NotifyPerPrinterAction(PrinterNotificationFragment printerNotificationFragment, boolean notifyEnabled) {
        super(0);
        this.owner = printerNotificationFragment;
        this.notifyEnabled = notifyEnabled;
    }

    @Override
    public final Object invoke() {
        PrinterNotificationFragment printerNotificationFragment = this.owner;
        // getClass() here throws NullPointerException when owner is null, before anything is
        // logged.
        printerNotificationFragment.getClass();
        BaseSettingsFragment.trackNotificationSetting("notify_per_printer", this.notifyEnabled);
        printerNotificationFragment.processPendingUpdates();
        return Unit.INSTANCE;
    }
}
