/*
 * Reconciles the cached orders with freshly fetched order ids and then decides what to fetch next.
 * Slot 0 of the incoming array holds the inactive ids and slot 1 the active ids. Any cached order
 * whose id appears in neither list is removed, the pruned list is published, and
 * ordersLoadedLiveData is set to TRUE. If there are inactive ids, their objects are fetched and
 * the active ids are handed on to OrdersLoadedHandler. If there are only active ids, they go
 * straight to submitOrders. If both lists are empty, loading ends.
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

public final class OrderSyncAction extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;
    public final String accessToken;

    public OrderSyncAction(NotificationViewModel viewModel, String accessToken) {
        super(1);
        this.viewModel = viewModel;
        this.accessToken = accessToken;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        List[] orderIdList = (List[]) obj;
        Intrinsics.checkNotNullParameter(orderIdList, "orderIdList");
        String accessToken = this.accessToken;
        List inactiveIds = orderIdList[0];
        // Both slots must be filled before this runs; a missing slot makes checkNotNull throw.
        Intrinsics.checkNotNull(inactiveIds);
        List activeIds = orderIdList[1];
        Intrinsics.checkNotNull(activeIds);

        NotificationViewModel viewModel = this.viewModel;
        viewModel.getClass();

        // Inactive and active ids are merged only for the membership test. Their order and any
        // duplicates do not matter.
        ArrayList incomingIds = new ArrayList();
        incomingIds.addAll(inactiveIds);
        incomingIds.addAll(activeIds);

        ArrayList staleOrders = new ArrayList();

        androidx.lifecycle.MutableLiveData ordersLiveData = viewModel.ordersLiveData;
        Object currentValue = ordersLiveData.getValue();
        Intrinsics.checkNotNull(currentValue);
        // The work is done on a mutable copy, so the list held by the LiveData is not changed in
        // place.
        ArrayList currentOrders = (ArrayList) CollectionsKt.toMutableList((Collection) currentValue);
        Iterator cachedIterator = currentOrders.iterator();
        while (cachedIterator.hasNext()) {
            BackendData.Order cachedOrder = (BackendData.Order) cachedIterator.next();
            Iterator incomingIterator = incomingIds.iterator();
            while (true) {
                boolean matched = false;
                if (!incomingIterator.hasNext()) {
                    break;
                }
                String incomingId = (String) incomingIterator.next();
                String cachedId;
                // The comparison is case-sensitive (ignoreCase false), unlike submitOrders. A
                // cached "AB" does not match an incoming "ab" and is treated as stale.
                if (cachedOrder != null && (cachedId = cachedOrder.getId()) != null && StringsKt.equals(cachedId, incomingId, false)) {
                    matched = true;
                }
                if (matched) {
                    // Nulling the local marks the order as matched, so the check after the loop
                    // does not add it to staleOrders.
                    cachedOrder = null;
                    break;
                }
            }
            // A null entry in the cached list also lands here, since it never matches any id.
            if (cachedOrder != null) {
                staleOrders.add(cachedOrder);
            }
        }

        if (!staleOrders.isEmpty()) {
            Iterator staleIterator = staleOrders.iterator();
            while (staleIterator.hasNext()) {
                BackendData.Order order = (BackendData.Order) staleIterator.next();
                Iterator currentIterator = currentOrders.iterator();
                int index = 0;
                while (currentIterator.hasNext()) {
                    Object next = currentIterator.next();
                    if (!StringsKt.equals(((BackendData.Order) next).getId(), order.getId(), false)) {
                        index++;
                    } else {
                        // Only the first cached order with that id is removed per stale entry. The
                        // break is required, since advancing the iterator after remove(index)
                        // would throw ConcurrentModificationException.
                        currentOrders.remove(index);
                        break;
                    }
                }
            }
        }
        // The published list is a read-only copy of the pruned list. Observers see it before any
        // new orders are fetched.
        ordersLiveData.setValue(CollectionsKt.toList(currentOrders));
        viewModel.ordersLoadedLiveData.setValue(Boolean.TRUE);

        if (!inactiveIds.isEmpty()) {
            SmartDeviceRepository fetcher = viewModel.smartDeviceRepository;
            List orderIds = CollectionsKt.toList(inactiveIds);
            Object userValue = viewModel.userLiveData.getValue();
            Intrinsics.checkNotNull(userValue);
            BackendData.User user = (BackendData.User) userValue;
            // Inactive ids are fetched first, and the active ids travel inside OrdersLoadedHandler
            // for the next step.
            fetcher.fetchObjects(user, accessToken, orderIds, new OrdersLoadedHandler(viewModel, accessToken, activeIds), new FailureHandler(viewModel, 0));
        } else if (inactiveIds.isEmpty() && !activeIds.isEmpty()) {
            // submitOrders skips ids already shown as active orders and ends loading itself when
            // none remain.
            viewModel.submitOrders(accessToken, activeIds);
        } else {
            // Both lists are empty, so nothing is fetched and loading ends here.
            viewModel.loadingOrders = false;
        }
        return Unit.INSTANCE;
    }
}
