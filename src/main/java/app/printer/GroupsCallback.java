package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupsCallback extends Lambda implements Function1 {
    public final NotificationViewModel viewModel;
    public final String accessToken;

    public GroupsCallback(NotificationViewModel viewModel, String accessToken) {
        super(1);
        this.viewModel = viewModel;
        this.accessToken = accessToken;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        BackendData.WorkFlowGroup[] workflowgrouplist = (BackendData.WorkFlowGroup[]) obj;
        Intrinsics.checkNotNullParameter(workflowgrouplist, "workflowList");
        NotificationViewModel notificationviewmodel = this.viewModel;
        // Groups are stored before any order request goes out, because toOrders reads
        // workflowGroupsLiveData to build each job's status totals.
        notificationviewmodel.workflowGroupsLiveData.setValue(ArraysKt.asList(workflowgrouplist));
        SmartDeviceRepository fetcher = notificationviewmodel.smartDeviceRepository;
        Object userValue = notificationviewmodel.userLiveData.getValue();
        Intrinsics.checkNotNull(userValue);
        BackendData.User user = (BackendData.User) userValue;
        OrderSyncAction orderSyncAction = new OrderSyncAction(notificationviewmodel, this.accessToken);
        FailureHandler failureHandler = new FailureHandler(notificationviewmodel, 2);
        fetcher.getClass();
        String str = this.accessToken;
        Intrinsics.checkNotNullParameter(str, "accessToken");
        // One slot per status, index i for order_status=i. Both requests share this array, the
        // same OrderSyncAction and the same FailureHandler.
        List[] orderIdLists = new List[2];
        for (int i = 0; i < 2; i++) {
            String baseUrl = (String) fetcher.setting.k;
            String path = "/mobile/api/pf/orders?order_status=" + i;
            RequestSource request = new RequestSource(str, user, "", 0, baseUrl + path, 1);
            fetcher.sendRequest(request, new ListsMerger(fetcher, i, orderIdLists, orderSyncAction), new ErrorForwarder(failureHandler));
        }
        return Unit.INSTANCE;
    }
}
