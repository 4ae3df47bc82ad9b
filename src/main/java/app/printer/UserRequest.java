/*
 * A request built on BinaryResponseRequest that is given its URL, success handler and error
 * handler, and that sends the caller's bearer token and user id as headers.
 */
package app.printer;

import app.ui.BackendResultCallback;

import com.epson.port.backend.data.BackendData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class UserRequest extends BinaryResponseRequest {
    public final String accessToken;
    public final BackendData.User user;
    public final PortalRepository repository;

    public UserRequest(String url, BackendResultCallback successHandler, PortalResponseListener errorHandler, String accessToken, BackendData.User user, PortalRepository repository) {
        super(errorHandler, successHandler, url);
        this.accessToken = accessToken;
        this.user = user;
        this.repository = repository;
    }

    @Override
    public Map getHeaders() {
        // For example, token "t1" and user id "u9" give "Authorization: Bearer t1" and
        // "port-user-id: u9"; the Content-Type has no charset, unlike AuthenticatedRequest.
        Map map = MapsKt.mapOf(new Pair[]{
                new Pair("Content-Type", "application/json"),
                new Pair("Authorization", "Bearer " + this.accessToken),
                new Pair("port-user-id", this.user.getId())});
        map.toString();
        return map;
    }
}
