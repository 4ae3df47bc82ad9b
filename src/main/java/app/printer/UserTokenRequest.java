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
public final class UserTokenRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PushNotificationClient repository;

    public UserTokenRequest(String url, ErrorResponseCallback errorCallback, ErrorResponseCallback responseCallback, String token, BackendData.User user, PushNotificationClient repository) {
        super(Method.GET, responseCallback, errorCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        Map map = MapsKt.mapOf(pairs);
        String tag = this.repository.tag;
        map.toString();
        return map;
    }
}
