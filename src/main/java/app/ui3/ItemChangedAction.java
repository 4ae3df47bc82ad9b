/*
 * Deferred action that redraws one row of the notification list. When invoked, it tells the
 * fragment's NotificationAdapter that the item at the stored position changed. The model
 * constructor argument is not kept.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemChangedAction extends Lambda implements Function0 {
    public final int position;
    public final PortOrderContext context;

    public ItemChangedAction(PortOrderContext portOrderContext, int position, String model) {
        super(0);
        this.context = portOrderContext;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        NotificationAdapter adapter = this.context.fragmentRef.fragment.adapter;
        if (adapter == null) {
            // adapter is a late-initialised property, so invoking before it is set throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.mObservable.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
