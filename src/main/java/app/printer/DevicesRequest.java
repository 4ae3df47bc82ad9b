package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Map;

/**
 * Token and user are fixed at construction, so a renewed token needs a new request. Headers are
 * rebuilt on every call.
 */
public final class DevicesRequest extends q1.i_2 {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;

    public DevicesRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(0, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map g() {
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new b6.b_2("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new b6.b_2("port-user-id", userId);
        Map map = c6.k_2.A(pairs);
        map.toString();
        return map;
    }
}
