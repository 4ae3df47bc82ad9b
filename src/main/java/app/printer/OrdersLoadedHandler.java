package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Merges a loaded batch into the current orders by id. In every branch it then calls loadOrders
 * again with the same group id and list.
 */
public final class OrdersLoadedHandler extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;
    public final String groupId;
    public final List groupOrders;

    public OrdersLoadedHandler(NotificationViewModel viewModel, String groupId, List groupOrders) {
        super(1);
        this.viewModel = viewModel;
        this.groupId = groupId;
        this.groupOrders = groupOrders;
    }

    @Override
    public final Object c(Object object) {
        List list = (List) object;
        c6.l_2.k(list, "pfObject0");
        NotificationViewModel viewModel = this.viewModel;
        ArrayList loaded = viewModel.toOrders(list);
        androidx.lifecycle.MutableLiveData orders = viewModel.ordersLiveData;
        // The current value is cast to a Collection, so it must be non-null. An empty list counts
        // as having no orders.
        Object current = orders.getValue();
        c6.l_2.g(current);
        boolean hasOrders = !((Collection) current).isEmpty();
        androidx.lifecycle.MutableLiveData ordersLoaded = viewModel.ordersLoadedLiveData;
        // With no current orders, the loaded list replaces them wholesale. With current orders, an
        // empty load leaves both live data values untouched.
        if (hasOrders) {
            if (!loaded.isEmpty()) {
                Object existing = orders.getValue();
                c6.l_2.g(existing);
                ArrayList merged = c6.e_2.c0((Collection) existing);
                ArrayList added = new ArrayList();
                for (BackendData.Order order : (ArrayList<BackendData.Order>) loaded) {
                    // Replace an order with the same id in place, otherwise remember it as new
                    Iterator iterator = merged.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        if (q6.h_2.w(((BackendData.Order) iterator.next()).getId(), order.getId(), false)) {
                            merged.set(index, order);
                            // Nulling order marks it as matched, so it is not appended again.
                            // Example: current [A,B], loaded [B',C] gives [A,B',C].
                            order = null;
                            break;
                        }
                        index = next;
                    }
                    if (order != null) {
                        added.add(order);
                    }
                }
                if (!added.isEmpty()) {
                    merged.addAll(added);
                }
                orders.setValue(c6.e_2.b0(merged));
                ordersLoaded.setValue(Boolean.TRUE);
            }
        } else {
            orders.setValue(c6.e_2.b0(loaded));
            ordersLoaded.setValue(Boolean.TRUE);
        }
        // Runs even when nothing was loaded or merged.
        viewModel.submitOrders(this.groupId, this.groupOrders);
        return b6.f_2.a;
    }
}
