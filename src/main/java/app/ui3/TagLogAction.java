package app.ui3;

import app.printer.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback that only checks its argument. The constructor's position and model are not
 * stored.
 */
public final class TagLogAction extends Lambda implements Function1 {
    public final PortOrderContext context;

    public TagLogAction(PortOrderContext portOrderContext, int position, String model) {
        super(1);
        this.context = portOrderContext;
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((ApiError) error, "it");
        return Unit.INSTANCE;
    }
}
