package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.List;

public final class GroupsCallback extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;
    public final String accessToken;

    public GroupsCallback(NotificationViewModel viewmodel, String accesstoken) {
        super(1);
        this.viewModel = viewmodel;
        this.accessToken = accesstoken;
    }

    @Override // j6.l_2
    public final Object c(Object obj) {
        BackendData.WorkFlowGroup[] workflowgrouplist = (BackendData.WorkFlowGroup[]) obj;
        c6.l_2.k(workflowgrouplist, "workflowList");
        NotificationViewModel notificationviewmodel = this.viewModel;
        // Groups are stored before any order request goes out, because toOrders reads
        // workflowGroupsLiveData to build each job's status totals.
        notificationviewmodel.workflowGroupsLiveData.setValue(c6.b_2.V(workflowgrouplist));
        ObjectFetcher objectfetcher = notificationviewmodel.smartDeviceRepository;
        Object userValue = notificationviewmodel.userLiveData.getValue();
        c6.l_2.g(userValue);
        BackendData.User user = (BackendData.User) userValue;
        OrderSyncAction ordersyncaction = new OrderSyncAction(notificationviewmodel, this.accessToken);
        FailureHandler failurehandler = new FailureHandler(notificationviewmodel, 2);
        objectfetcher.getClass();
        String str = this.accessToken;
        c6.l_2.k(str, "accessToken");
        // One slot per status, index i for order_status=i. Both requests share this array, the
        // same OrderSyncAction and the same FailureHandler.
        List[] listArr = new List[2];
        for (int i = 0; i < 2; i++) {
            String str2 = (String) objectfetcher.setting.k;
            String str3 = "/mobile/api/pf/orders?order_status=" + i;
            RequestSource emptyheaderrequest = new RequestSource(str, user, "", 0, str2 + str3, 1);
            objectfetcher.sendRequest(emptyheaderrequest, new ListsMerger(objectfetcher, i, listArr, ordersyncaction), new ErrorForwarder(failurehandler));
        }
        return b6.f_2.a;
    }
}
