/*
 * Handles a successful workflow-group fetch by publishing the groups and then starting the
 * order-id sync. It requests order ids twice from the smart-device repository, once for
 * order_status 0 and once for order_status 1. Both requests share one two-slot array through their
 * ListsMerger instances, and OrderSyncAction is handed to both mergers. OrderSyncAction reads slot
 * 0 as inactive ids and slot 1 as active ids.
 */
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
        BackendData.WorkFlowGroup[] workflowList = (BackendData.WorkFlowGroup[]) obj;
        Intrinsics.checkNotNullParameter(workflowList, "workflowList");
        NotificationViewModel viewModel = this.viewModel;
        // The groups are stored before any order request is sent, because toOrders reads
        // workflowGroupsLiveData to build each job's status totals.
        viewModel.workflowGroupsLiveData.setValue(ArraysKt.asList(workflowList));
        SmartDeviceRepository fetcher = viewModel.smartDeviceRepository;
        Object userValue = viewModel.userLiveData.getValue();
        // A user must already be stored, normally by onLoggedIn; if it is null, checkNotNull
        // throws and no order request is sent.
        Intrinsics.checkNotNull(userValue);
        BackendData.User user = (BackendData.User) userValue;
        OrderSyncAction orderSyncAction = new OrderSyncAction(viewModel, this.accessToken);
        FailureHandler failureHandler = new FailureHandler(viewModel, 2);
        fetcher.getClass();
        String accessToken = this.accessToken;
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // One slot per status, indexed by the loop counter. For example, the reply for
        // order_status=1 belongs in orderIdLists[1].
        List[] orderIdLists = new List[2];
        for (int i = 0; i < 2; i++) {
            // Order requests use the first member of the setting pair as their base URL, while
            // checkAppVersion uses the second.
            String baseUrl = (String) fetcher.setting.first;
            String path = "/mobile/api/pf/orders?order_status=" + i;
            RequestSource request = new RequestSource(accessToken, user, "", 0, baseUrl + path, 1);
            // Failures from either request go through the same FailureHandler variant 2, wrapped
            // in an ErrorForwarder.
            fetcher.sendRequest(request, new ListsMerger(fetcher, i, orderIdLists, orderSyncAction), new ErrorForwarder(failureHandler));
        }
        return Unit.INSTANCE;
    }
}
