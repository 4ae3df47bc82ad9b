package app.printer;

import app.ui.BackendResultCallback;

import com.epson.port.backend.data.BackendData;

import java.util.Map;

public final class UserRequest extends BinaryResponseRequest {
    public final String accessToken;
    public final BackendData.User user;
    public final PushNotificationClient repository;

    public UserRequest(String url, BackendResultCallback successHandler, ErrorResponseCallback errorHandler, String accessToken, BackendData.User user, PushNotificationClient repository) {
        super(errorHandler, successHandler, url);
        this.accessToken = accessToken;
        this.user = user;
        this.repository = repository;
    }

    /**
     * Sends only the JSON content type, bearer token and port-user-id headers. Unlike
     * AuthenticatedRequest, no version or platform headers are added.
     */
    @Override
    public Map g() {
        Map map = c6.k_2.A(new b6.b_2[]{
                new b6.b_2("Content-Type", "application/json"),
                new b6.b_2("Authorization", "Bearer " + this.accessToken),
                new b6.b_2("port-user-id", this.user.getId())});
        String str = this.repository.tag;
        map.toString();
        return map;
    }
}
