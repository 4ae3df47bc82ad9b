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

    public GroupsCallback(NotificationViewModel viewmodel, String accesstoken) {
        super(1);
        this.viewModel = viewmodel;
        this.accessToken = accesstoken;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        BackendData.WorkFlowGroup[] workflowgrouplist = (BackendData.WorkFlowGroup[]) obj;
        Intrinsics.checkNotNullParameter(workflowgrouplist, "workflowList");
        NotificationViewModel notificationviewmodel = this.viewModel;
        // Groups are stored before any order request goes out, because toOrders reads
        // workflowGroupsLiveData to build each job's status totals.
        notificationviewmodel.workflowGroupsLiveData.j(ArraysKt.asList(workflowgrouplist));
        ObjectFetcher objectfetcher = notificationviewmodel.smartDeviceRepository;
        Object userValue = notificationviewmodel.userLiveData.d();
        Intrinsics.checkNotNull(userValue);
        BackendData.User user = (BackendData.User) userValue;
        OrderSyncAction ordersyncaction = new OrderSyncAction(notificationviewmodel, this.accessToken);
        FailureHandler failurehandler = new FailureHandler(notificationviewmodel, 2);
        objectfetcher.getClass();
        String str = this.accessToken;
        Intrinsics.checkNotNullParameter(str, "accessToken");
        // One slot per status, index i for order_status=i. Both requests share this array, the
        // same OrderSyncAction and the same FailureHandler.
        List[] listArr = new List[2];
        for (int i = 0; i < 2; i++) {
            String str2 = (String) objectfetcher.setting.k;
            String str3 = "/mobile/api/pf/orders?order_status=" + i;
            RequestSource emptyheaderrequest = new RequestSource(str, user, "", 0, str2 + str3, 1);
            objectfetcher.sendRequest(emptyheaderrequest, new ListsMerger(objectfetcher, i, listArr, ordersyncaction), new ErrorForwarder(failurehandler));
        }
        return Unit.INSTANCE;
    }
}
