package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Matches orders whose id, compared through Intrinsics.areEqual, equals the id of the target fixed at
 * construction.
 */
public final class SameOrderPredicate extends Lambda implements Function1 {
    public final BackendData.Order target;

    public SameOrderPredicate(BackendData.Order order) {
        super(1);
        this.target = order;
    }

    @Override
    public final Object invoke(Object object) {
        BackendData.Order order = (BackendData.Order) object;
        Intrinsics.checkNotNullParameter(order, "order");
        return Intrinsics.areEqual(order.getId(), this.target.getId());
    }
}
