/*
 * Takes a received batch, keeps only the orders whose isActive returns true, and merges those into
 * ordersLiveData. Each kept order first removes every existing order with the same id and is then
 * appended at the end. Afterwards the handler marks orders as loaded and clears loadingOrders, the
 * flag that FailureHandler also clears on errors.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrdersMergeHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;

    public OrdersMergeHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        List received = (List) object;
        Intrinsics.checkNotNullParameter(received, "pfObject1");
        NotificationViewModel viewModel = this.viewModel;
        ArrayList loadedOrders = viewModel.toOrders(received);
        ArrayList activeOrders = new ArrayList();
        for (Object item : loadedOrders) {
            // Inactive orders in the batch are dropped, and any copies of them already in the list
            // stay as they are.
            if (((BackendData.Order) item).isActive()) {
                activeOrders.add(item);
            }
        }
        androidx.lifecycle.MutableLiveData orders = viewModel.ordersLiveData;
        Object current = orders.getValue();
        Intrinsics.checkNotNull(current);
        // ordersLiveData must hold a non-null list, or the check above throws before any merging.
        ArrayList merged = (ArrayList) CollectionsKt.toMutableList((Collection) current);
        // Drop older copies of the active orders before appending them
        for (BackendData.Order order : (ArrayList<BackendData.Order>) activeOrders) {
            SameOrderPredicate sameOrder = new SameOrderPredicate(order);
            // removeIf removes every match, not only the first, so duplicate entries for an id
            // collapse into the single appended order.
            merged.removeIf(new PredicateAdapter(sameOrder));
        }
        // Example: current [a, b] with active batch [b'] gives [a, b']. A replaced order moves to
        // the end rather than keeping its position.
        merged.addAll(activeOrders);
        orders.setValue(CollectionsKt.toList(merged));
        viewModel.ordersLoadedLiveData.setValue(Boolean.TRUE);
        viewModel.loadingOrders = false;
        return Unit.INSTANCE;
    }
}
