package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Map;

/**
 * Builds the JSON, bearer and port-user-id headers from the values fixed at construction. user
 * must not be null.
 */
public final class FeatureConfirmationRequest extends q1.i_2 {
    public final String token;
    public final BackendData.User user;

    public FeatureConfirmationRequest(String token, BackendData.User user, String url, PortalResponseListener successCallback, AuthCallback errorCallback) {
        super(0, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
    }

    @Override
    public final Map g() {
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new b6.b_2("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new b6.b_2("port-user-id", userId);
        return c6.k_2.A(pairs);
    }
}
