package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.List;

public final class GroupsCallback extends k6.e_2 implements j6.l_2 {
    public final NotificationViewModel viewModel;
    public final String accessToken;

    public GroupsCallback(NotificationViewModel viewModel, String accessToken) {
        super(1);
        this.viewModel = viewModel;
        this.accessToken = accessToken;
    }

    @Override // j6.l_2
    public final Object c(Object obj) {
        BackendData.WorkFlowGroup[] workflowgrouplist = (BackendData.WorkFlowGroup[]) obj;
        c6.l_2.k(workflowgrouplist, "workflowList");
        NotificationViewModel notificationviewmodel = this.viewModel;
        // Groups are stored before any order request goes out, because toOrders reads
        // workflowGroupsLiveData to build each job's status totals.
        notificationviewmodel.workflowGroupsLiveData.j(c6.b_2.V(workflowgrouplist));
        SmartDeviceRepository fetcher = notificationviewmodel.smartDeviceRepository;
        Object userValue = notificationviewmodel.userLiveData.d();
        c6.l_2.g(userValue);
        BackendData.User user = (BackendData.User) userValue;
        OrderSyncAction orderSyncAction = new OrderSyncAction(notificationviewmodel, this.accessToken);
        FailureHandler failureHandler = new FailureHandler(notificationviewmodel, 2);
        fetcher.getClass();
        String str = this.accessToken;
        c6.l_2.k(str, "accessToken");
        // One slot per status, index i for order_status=i. Both requests share this array, the
        // same OrderSyncAction and the same FailureHandler.
        List[] orderIdLists = new List[2];
        for (int i = 0; i < 2; i++) {
            String baseUrl = (String) fetcher.setting.k;
            String path = "/mobile/api/pf/orders?order_status=" + i;
            RequestSource request = new RequestSource(str, user, "", 0, baseUrl + path, 1);
            fetcher.sendRequest(request, new ListsMerger(fetcher, i, orderIdLists, orderSyncAction), new ErrorForwarder(failureHandler));
        }
        return b6.f_2.a;
    }
}
