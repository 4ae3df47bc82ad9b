package app.printer;

import com.epson.port.backend.data.BackendData;

import q1.i_2;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends a JSON body with a bearer token and the user id header.
 */
public final class PushNotificationUpdateRequest extends i_2 {
    public final String accessToken;
    public final BackendData.User user;
    public final PortalRepository repository;
    public final String body;

    public PushNotificationUpdateRequest(String url,
                                           SuccessCallback successCallback,
                                           PortalResponseListener errorCallback,
                                           String accessToken,
                                           BackendData.User user,
                                           PortalRepository repository,
                                           String body) {
        super(2, errorCallback, successCallback, url);
        this.accessToken = accessToken;
        this.user = user;
        this.repository = repository;
        this.body = body;
    }

    @Override
    public final byte[] e() {
        // Encoded as UTF-8 to match the application/json header. The body must already be
        // serialized JSON text, and a null body fails here.
        Charset charset = Charset.forName("UTF-8");
        c6.l_2.i(charset, "forName(charsetName)");
        byte[] bytes = this.body.getBytes(charset);
        c6.l_2.i(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final Map g() {
        // All three headers are always sent. The user must be non-null because its id is read
        // here.
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        pairs[1] = new b6.b_2("Authorization", "Bearer " + this.accessToken);
        pairs[2] = new b6.b_2("port-user-id", this.user.getId());
        Map headers = c6.k_2.A(pairs);
        headers.toString();
        return headers;
    }
}
