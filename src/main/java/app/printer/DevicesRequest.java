/*
 * Same header construction as DeviceGroupsRequest: a GET StringRequest whose headers carry a JSON
 * content type, the bearer token, and the user's id under port-user-id.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Token and user are fixed at construction, so a renewed token needs a new request. Headers are
 * rebuilt on every call.
 */
public final class DevicesRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;

    public DevicesRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(Method.GET, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        // A null token becomes the literal Bearer null rather than dropping the header.
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        // user must be non-null when Volley asks for headers, or getId throws.
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        Map map = MapsKt.mapOf(pairs);
        map.toString();
        return map;
    }
}
