package app.ui3;

import app.printer.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsAction
extends Lambda implements Function1
{
    public final int kind;

    public final PrinterNotificationFragment owner;

    public final DeviceEntry target;

    public final boolean flag;

    @Override
    public final Object invoke(Object value)
    {
        Unit unit = Unit.INSTANCE;
        // Both kinds take the same path.
        switch (kind)
        {
        case 0:
            handle((ApiError)value);
            return unit;
        default:
            handle((ApiError)value);
            return unit;
        }
    }

    public final void handle(ApiError error)
    {
        switch (kind)
        {
        case 0:
            Intrinsics.checkNotNullParameter(error, "it");
            // target.position is read when the callback runs, not when it is created.
            owner.applyDeviceToggle(target.position, flag);
            return;
        default:
            Intrinsics.checkNotNullParameter(error, "it");
            owner.applyDeviceToggle(target.position, flag);
            return;
        }
    }

    public SettingsAction(PrinterNotificationFragment owner, DeviceEntry target, boolean flag, int kind)
    {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flag = flag;
    }
}
