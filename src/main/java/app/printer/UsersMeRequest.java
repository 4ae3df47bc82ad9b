package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Collections;
import java.util.Map;

/**
 * Uses the same three authenticated headers as the other repository requests. Token and user are
 * fixed at creation, so the headers do not change between calls.
 */
public final class UsersMeRequest extends q1.i_2 {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;

    public UsersMeRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(0, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map g() {
        Map emptyMap = Collections.emptyMap();
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new b6.b_2("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new b6.b_2("port-user-id", userId);
        Map headers = c6.k_2.A(pairs);
        headers.toString();
        return headers;
    }
}
