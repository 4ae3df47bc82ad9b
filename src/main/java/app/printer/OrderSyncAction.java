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
 * Runs once both order-id lists are in hand. GroupsCallback builds it together with the
 * order_status=0 and order_status=1 requests, which share one two-slot array.
 */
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
        // Slot 0 ids are fetched here directly. Slot 1 ids are passed on, either to
        // OrdersLoadedHandler after that fetch or straight to submitOrders.
        List[] orderidlist = (List[]) obj;
        Intrinsics.checkNotNullParameter(orderidlist, "orderIdList");
        String accessToken = this.accessToken;
        List list = orderidlist[0];
        Intrinsics.checkNotNull(list);
        List list2 = orderidlist[1];
        Intrinsics.checkNotNull(list2);

        NotificationViewModel viewModel = this.viewModel;
        viewModel.getClass();

        // Ids from both slots together decide which cached orders survive.
        ArrayList incomingIds = new ArrayList();
        incomingIds.addAll(list);
        incomingIds.addAll(list2);

        // Collects cached orders whose id matches none of the incoming ids; these are the ones to
        // drop.
        ArrayList staleOrders = new ArrayList();

        androidx.lifecycle.MutableLiveData ordersLiveData = viewModel.ordersLiveData;
        Object currentValue = ordersLiveData.getValue();
        Intrinsics.checkNotNull(currentValue);
        ArrayList currentOrders = (ArrayList) CollectionsKt.toMutableList((Collection) currentValue);
        Iterator it = currentOrders.iterator();
        while (it.hasNext()) {
            BackendData.Order obj2 = (BackendData.Order) it.next();
            Iterator it2 = incomingIds.iterator();
            while (true) {
                boolean matched = false;
                if (!it2.hasNext()) {
                    break;
                }
                String str2 = (String) it2.next();
                String str3;
                if (obj2 != null && (str3 = obj2.getId()) != null && StringsKt.equals(str3, str2, false)) {
                    matched = true;
                }
                if (matched) {
                    obj2 = null;
                    break;
                }
            }
            if (obj2 != null) {
                staleOrders.add(obj2);
            }
        }

        if (!staleOrders.isEmpty()) {
            Iterator it3 = staleOrders.iterator();
            while (it3.hasNext()) {
                BackendData.Order order = (BackendData.Order) it3.next();
                Iterator it4 = currentOrders.iterator();
                int index = 0;
                while (it4.hasNext()) {
                    Object next = it4.next();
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
        ordersLiveData.setValue(CollectionsKt.toList(currentOrders));
        viewModel.ordersLoadedLiveData.setValue(Boolean.TRUE);

        // Slot 0 non-empty fetches it first and defers slot 1. Only slot 1 goes to submitOrders.
        // Both empty ends loading here.
        if (!list.isEmpty()) {
            SmartDeviceRepository fetcher = viewModel.smartDeviceRepository;
            List orderIds = CollectionsKt.toList(list);
            Object userValue = viewModel.userLiveData.getValue();
            Intrinsics.checkNotNull(userValue);
            BackendData.User user = (BackendData.User) userValue;
            fetcher.fetchObjects(user, accessToken, orderIds, new OrdersLoadedHandler(viewModel, accessToken, list2), new FailureHandler(viewModel, 0));
        } else if (list.isEmpty() && !list2.isEmpty()) {
            viewModel.submitOrders(accessToken, list2);
        } else {
            viewModel.loadingOrders = false;
        }
        return Unit.INSTANCE;
    }
}
