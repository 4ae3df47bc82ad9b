/*
 * Parses a JSON string response into a WorkFlowGroup array with a new Gson instance and hands that
 * array to the stored callback.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class WorkFlowGroupsLambda extends Lambda implements Function1 {
    public final Function1 callback;
    public final SmartDeviceRepository fetcher;

    public WorkFlowGroupsLambda(SmartDeviceRepository fetcher, GroupsCallback groupsCallback) {
        super(1);
        this.fetcher = fetcher;
        this.callback = groupsCallback;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String response = (String) obj;
        BackendData.WorkFlowGroup[] workFlowGroups = new com.google.gson.Gson().fromJson(response, BackendData.WorkFlowGroup[].class);
        // Gson returns null for an empty response or the JSON literal null, and in that case the
        // callback is not called.
        if (workFlowGroups != null) {
            this.callback.invoke(workFlowGroups);
        }
        return Unit.INSTANCE;
    }
}
