package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Map;

/**
 * Sends the header set shared by the authenticated requests: JSON content type, bearer token and
 * port-user-id.
 */
public final class DeviceGroupsRequest extends q1.i_2 {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;

    public DeviceGroupsRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(0, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public final Map g() {
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        // A null token still yields a header, with the literal text "Bearer null".
        String authorization = "Bearer " + token;
        pairs[1] = new b6.b_2("Authorization", authorization);
        // user must not be null here, or getId throws.
        String userId = user.getId();
        pairs[2] = new b6.b_2("port-user-id", userId);
        Map map = c6.k_2.A(pairs);
        map.toString();
        return map;
    }
}
