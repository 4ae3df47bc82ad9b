package app.ui3;

import app.printer.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback that checks its argument and reads logTag. The constructor's int and string are
 * not stored.
 */
public final class TagLogAction extends Lambda implements Function1 {
    public final PortOrderContext this$0;

    public TagLogAction(PortOrderContext portOrderContext, int i, String str) {
        super(1);
        this.this$0 = portOrderContext;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ApiError) obj, "it");
        String str = this.this$0.logTag;
        return Unit.INSTANCE;
    }
}
