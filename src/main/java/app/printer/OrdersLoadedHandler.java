/*
 * Converts a batch of raw records into orders through the view model and merges them into
 * ordersLiveData. When the batch changes the list, ordersLoadedLiveData is set to true. If the
 * current list is empty, the batch replaces it outright; otherwise entries are matched against
 * existing ones. ordersLiveData must already hold a non-null list, which is checked before any
 * merge.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Merges a loaded batch into the current orders by id. In every branch it then calls submitOrders
 * with the access token and the active (order_status=1) ids it was given.
 */
public final class OrdersLoadedHandler extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;
    public final String accessToken;
    /**
     * Passed to submitOrders unchanged after every batch, whether or not the batch altered the
     * list.
     */
    public final List activeIds;

    public OrdersLoadedHandler(NotificationViewModel viewModel, String accessToken, List activeIds) {
        super(1);
        this.viewModel = viewModel;
        this.accessToken = accessToken;
        this.activeIds = activeIds;
    }

    @Override
    public final Object invoke(Object object) {
        List pfObjects = (List) object;
        Intrinsics.checkNotNullParameter(pfObjects, "pfObject0");
        NotificationViewModel viewModel = this.viewModel;
        // toOrders produces the order objects whose contents drive both merge branches.
        ArrayList loaded = viewModel.toOrders(pfObjects);
        androidx.lifecycle.MutableLiveData orders = viewModel.ordersLiveData;
        Object current = orders.getValue();
        // A null list in ordersLiveData throws here, so it has to be initialized before this
        // handler runs.
        Intrinsics.checkNotNull(current);
        boolean hasOrders = !((Collection) current).isEmpty();
        androidx.lifecycle.MutableLiveData ordersLoaded = viewModel.ordersLoadedLiveData;
        // If the current list is non-empty and the batch is empty, nothing is set, and
        // ordersLoadedLiveData keeps its previous value.
        if (hasOrders) {
            if (!loaded.isEmpty()) {
                Object existing = orders.getValue();
                Intrinsics.checkNotNull(existing);
                // A mutable copy is edited, so the list currently held by the LiveData is left
                // untouched until setValue.
                ArrayList merged = (ArrayList) CollectionsKt.toMutableList((Collection) existing);
                ArrayList added = new ArrayList();
                for (BackendData.Order order : (ArrayList<BackendData.Order>) loaded) {
                    // Replace an order with the same id in place, otherwise remember it as new
                    Iterator iterator = merged.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int next = index + 1;
                        // StringsKt.equals with ignoreCase false compares ids case-sensitively,
                        // and treats two null ids as equal.
                        if (StringsKt.equals(((BackendData.Order) iterator.next()).getId(), order.getId(), false)) {
                            merged.set(index, order);
                            // Setting order to null marks it as matched, so the check below does
                            // not append it.
                            order = null;
                            break;
                        }
                        index = next;
                    }
                    // Matching runs only against merged, not against added. A batch [c, c] over
                    // current [a] therefore gives [a, c, c].
                    if (order != null) {
                        added.add(order);
                    }
                }
                if (!added.isEmpty()) {
                    // New orders go after all existing ones. For example, current [a, b] with
                    // batch [b', c] gives [a, b', c].
                    merged.addAll(added);
                }
                // toList hands observers a fresh read-only list rather than the working copy.
                orders.setValue(CollectionsKt.toList(merged));
                ordersLoaded.setValue(Boolean.TRUE);
            }
        } else {
            orders.setValue(CollectionsKt.toList(loaded));
            ordersLoaded.setValue(Boolean.TRUE);
        }
        viewModel.submitOrders(this.accessToken, this.activeIds);
        return Unit.INSTANCE;
    }
}
