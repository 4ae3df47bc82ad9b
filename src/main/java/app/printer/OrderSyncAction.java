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

    public OrderSyncAction(NotificationViewModel viewmodel, String accesstoken) {
        super(1);
        this.viewModel = viewmodel;
        this.accessToken = accesstoken;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Slot 0 ids are fetched here directly. Slot 1 ids are passed on, either to
        // OrdersLoadedHandler after that fetch or straight to submitOrders.
        List[] orderidlist = (List[]) obj;
        Intrinsics.checkNotNullParameter(orderidlist, "orderIdList");
        String str = this.accessToken;
        List list = orderidlist[0];
        Intrinsics.checkNotNull(list);
        List list2 = orderidlist[1];
        Intrinsics.checkNotNull(list2);

        NotificationViewModel notificationviewmodel = this.viewModel;
        notificationviewmodel.getClass();

        // Ids from both slots together decide which cached orders survive.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        arrayList.addAll(list2);

        // Collects cached orders whose id matches none of the incoming ids; these are the ones to
        // drop.
        ArrayList orderdifflist = new ArrayList();

        androidx.lifecycle.z_2 ordersLiveData = notificationviewmodel.ordersLiveData;
        Object currentValue = ordersLiveData.d();
        Intrinsics.checkNotNull(currentValue);
        ArrayList currentOrders = (ArrayList) CollectionsKt.toMutableList((Collection) currentValue);
        Iterator it = currentOrders.iterator();
        while (it.hasNext()) {
            BackendData.Order obj2 = (BackendData.Order) it.next();
            Iterator it2 = arrayList.iterator();
            while (true) {
                boolean z = false;
                if (!it2.hasNext()) {
                    break;
                }
                String str2 = (String) it2.next();
                String str3;
                if (obj2 != null && (str3 = obj2.getId()) != null && StringsKt.equals(str3, str2, false)) {
                    z = true;
                }
                if (z) {
                    obj2 = null;
                    break;
                }
            }
            if (obj2 != null) {
                orderdifflist.add(obj2);
            }
        }

        if (!orderdifflist.isEmpty()) {
            Iterator it3 = orderdifflist.iterator();
            while (it3.hasNext()) {
                BackendData.Order order = (BackendData.Order) it3.next();
                Iterator it4 = currentOrders.iterator();
                int i = 0;
                while (it4.hasNext()) {
                    Object next = it4.next();
                    if (!StringsKt.equals(((BackendData.Order) next).getId(), order.getId(), false)) {
                        i++;
                    } else {
                        // Only the first cached order with that id is removed per stale entry. The
                        // break is required, since advancing the iterator after remove(i) would
                        // throw ConcurrentModificationException.
                        currentOrders.remove(i);
                        break;
                    }
                }
            }
        }
        ordersLiveData.j(CollectionsKt.toList(currentOrders));
        notificationviewmodel.ordersLoadedLiveData.j(Boolean.TRUE);

        // Slot 0 non-empty fetches it first and defers slot 1. Only slot 1 goes to submitOrders.
        // Both empty ends loading here.
        if (!list.isEmpty()) {
            ObjectFetcher objectfetcher = notificationviewmodel.smartDeviceRepository;
            List orderIds = CollectionsKt.toList(list);
            Object userValue = notificationviewmodel.userLiveData.d();
            Intrinsics.checkNotNull(userValue);
            BackendData.User user = (BackendData.User) userValue;
            objectfetcher.fetchObjects(user, str, orderIds, new OrdersLoadedHandler(notificationviewmodel, str, list2), new FailureHandler(notificationviewmodel, 0));
        } else if (list.isEmpty() && !list2.isEmpty()) {
            notificationviewmodel.submitOrders(str, list2);
        } else {
            notificationviewmodel.loadingOrders = false;
        }
        return Unit.INSTANCE;
    }
}
