package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Runs once both order-id lists are in hand. GroupsCallback builds it together with the
 * order_status=0 and order_status=1 requests, which share one two-slot array.
 */
public final class OrderSyncAction extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;
    public final String accessToken;

    public OrderSyncAction(NotificationViewModel viewmodel, String accesstoken) {
        super(1);
        this.viewModel = viewmodel;
        this.accessToken = accesstoken;
    }

    @Override // j6.l_2
    public final Object c(Object obj) {
        // Slot 0 ids are fetched here directly. Slot 1 ids are passed on, either to
        // OrdersLoadedHandler after that fetch or straight to submitOrders.
        List[] orderidlist = (List[]) obj;
        c6.l_2.k(orderidlist, "orderIdList");
        String str = this.accessToken;
        List list = orderidlist[0];
        c6.l_2.g(list);
        List list2 = orderidlist[1];
        c6.l_2.g(list2);

        NotificationViewModel notificationviewmodel = this.viewModel;
        notificationviewmodel.getClass();

        // Ids from both slots together decide which cached orders survive.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        arrayList.addAll(list2);

        // Collects cached orders whose id matches none of the incoming ids; these are the ones to
        // drop.
        ArrayList orderdifflist = new ArrayList();

        androidx.lifecycle.MutableLiveData ordersLiveData = notificationviewmodel.ordersLiveData;
        Object currentValue = ordersLiveData.getValue();
        c6.l_2.g(currentValue);
        ArrayList currentOrders = c6.e_2.c0((Collection) currentValue);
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
                if (obj2 != null && (str3 = obj2.getId()) != null && q6.h_2.w(str3, str2, false)) {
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
                    if (!q6.h_2.w(((BackendData.Order) next).getId(), order.getId(), false)) {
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
        ordersLiveData.setValue(c6.e_2.b0(currentOrders));
        notificationviewmodel.ordersLoadedLiveData.setValue(Boolean.TRUE);

        // Slot 0 non-empty fetches it first and defers slot 1. Only slot 1 goes to submitOrders.
        // Both empty ends loading here.
        if (!list.isEmpty()) {
            ObjectFetcher objectfetcher = notificationviewmodel.smartDeviceRepository;
            List orderIds = c6.e_2.b0(list);
            Object userValue = notificationviewmodel.userLiveData.getValue();
            c6.l_2.g(userValue);
            BackendData.User user = (BackendData.User) userValue;
            objectfetcher.fetchObjects(user, str, orderIds, new OrdersLoadedHandler(notificationviewmodel, str, list2), new FailureHandler(notificationviewmodel, 0));
        } else if (list.isEmpty() && !list2.isEmpty()) {
            notificationviewmodel.submitOrders(str, list2);
        } else {
            notificationviewmodel.loadingOrders = false;
        }
        return b6.f_2.a;
    }
}
