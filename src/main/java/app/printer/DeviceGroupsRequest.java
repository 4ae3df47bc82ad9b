/*
 * A Volley StringRequest created with Method.GET that stores a token, a user and a repository.
 * Volley calls getHeaders when it sends the request, and each call builds a fresh three-entry map
 * from the stored token and user. Both listeners are PortalResponseListener instances.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Sends the header set shared by the authenticated requests: JSON content type, bearer token and
 * port-user-id.
 */
public final class DeviceGroupsRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;

    public DeviceGroupsRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(Method.GET, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        // A null token still yields a header, with the literal text "Bearer null".
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        // user must not be null here, or getId throws.
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        // The map keeps insertion order: Content-Type, then Authorization, then port-user-id.
        Map map = MapsKt.mapOf(pairs);
        map.toString();
        return map;
    }
}
