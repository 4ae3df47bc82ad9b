/*
 * Receives a list of orders, finds the first whose id equals the owning OrderDetailFragment's
 * orderId, and passes that order to showOrder; when nothing matches, nothing is shown.
 */
package app.ui3;

import com.epson.port.backend.data.BackendData;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class OrderLookupFunction extends Lambda implements Function1 {
    public final /* synthetic */ OrderDetailFragment owner;

    public OrderLookupFunction(OrderDetailFragment orderDetailFragment) {
        super(1);
        this.owner = orderDetailFragment;
    }

    @Override
    public final Object invoke(Object orders) {
        List list = (List)orders;
        OrderDetailFragment orderDetailFragment = this.owner;
        String pendingOrderId = orderDetailFragment.orderId;
        // A null list throws here, before any iteration.
        Intrinsics.checkNotNullExpressionValue(list, "orders");
        Iterator it = list.iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            // Each element is cast to BackendData.Order, so an element of another type throws
            // ClassCastException.
            String id = ((BackendData.Order)candidate).getId();
            OrderDetailFragment orderDetailFragment2 = this.owner;
            String orderId = orderDetailFragment2.orderId;
            // orderId is checked for each element, so an unset orderId throws only when the list
            // is non-empty; an empty list just returns.
            if (orderId != null) {
                if (Intrinsics.areEqual(id, orderId)) {
                    match = candidate;
                    // The first match wins, and later orders with the same id are ignored.
                    break;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("orderId");
                throw null;
            }
        }
        BackendData.Order order = (BackendData.Order)match;
        if (order != null) {
            OrderDetailFragment orderDetailFragment3 = this.owner;
            orderDetailFragment3.showOrder(order);
        }
        return Unit.INSTANCE;
    }
}
