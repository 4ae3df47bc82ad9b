/*
 * A GET StringRequest whose getHeaders builds a new map on every call. The map holds a JSON
 * content type, a Bearer authorization from the stored token and a port-user-id taken from the
 * user's id.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Uses the same three authenticated headers as the other repository requests. Token and user are
 * fixed at creation, so the headers do not change between calls.
 */
public final class UsersMeRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;

    public UsersMeRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(Method.GET, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        // A null token produces the literal header value Bearer null.
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        // A null user throws here, when the headers are requested, not when the request is built.
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        Map headers = MapsKt.mapOf(pairs);
        headers.toString();
        return headers;
    }
}
