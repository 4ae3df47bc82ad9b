package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemChangedAction extends Lambda implements Function0 {
    public final int $position;
    public final PortOrderContext this$0;

    public ItemChangedAction(PortOrderContext portOrderContext, int i, String str) {
        super(0);
        this.this$0 = portOrderContext;
        this.$position = i;
    }

    /**
     * Refreshes only the row at the stored position. When the list fragment's adapter is still
     * null, the method ends in a throw instead.
     */
    @Override
    public final Object invoke() {
        NotificationAdapter adapter = this.this$0.callbacks.fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.a.c(this.$position);
        return Unit.INSTANCE;
    }
}
