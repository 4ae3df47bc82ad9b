/*
 * A GET StringRequest with the same three headers as the device requests. Its error listener is an
 * AuthCallback and its success listener a PortalResponseListener. It holds no repository and
 * returns the map straight from mapOf.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Builds the JSON, bearer and port-user-id headers from the values fixed at construction. user
 * must not be null.
 */
public final class FeatureConfirmationRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;

    public FeatureConfirmationRequest(String token, BackendData.User user, String url, PortalResponseListener successCallback, AuthCallback errorCallback) {
        super(Method.GET, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        // With a null token the header reads Bearer null.
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        return MapsKt.mapOf(pairs);
    }
}
