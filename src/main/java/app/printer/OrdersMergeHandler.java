package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps only the active orders from the response, removes any current order with the same id, and
 * appends the active ones at the end. Example: current [A,B], active [B'] gives [A,B'].
 */
public final class OrdersMergeHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;

    public OrdersMergeHandler(NotificationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object object) {
        List received = (List) object;
        c6.l_2.k(received, "pfObject1");
        NotificationViewModel viewModel = this.viewModel;
        ArrayList list = viewModel.toOrders(received);
        ArrayList activeOrders = new ArrayList();
        for (Object item : list) {
            if (((BackendData.Order) item).isActive()) {
                activeOrders.add(item);
            }
        }
        androidx.lifecycle.MutableLiveData orders = viewModel.ordersLiveData;
        Object current = orders.getValue();
        c6.l_2.g(current);
        ArrayList merged = c6.e_2.c0((Collection) current);
        // Drop older copies of the active orders before appending them
        for (BackendData.Order order : (ArrayList<BackendData.Order>) activeOrders) {
            SameOrderPredicate sameOrder = new SameOrderPredicate(order);
            merged.removeIf(new PredicateAdapter(sameOrder));
        }
        merged.addAll(activeOrders);
        orders.setValue(c6.e_2.b0(merged));
        // Marks the load done and clears loading even when no active order arrived.
        viewModel.ordersLoadedLiveData.setValue(Boolean.TRUE);
        viewModel.loadingOrders = false;
        return b6.f_2.a;
    }
}
