package app.printer;

import com.epson.port.backend.data.BackendData;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends a JSON body with a bearer token and the user id header.
 */
public final class PushNotificationUpdateRequest extends StringRequest {
    public final String accessToken;
    public final BackendData.User user;
    public final PushNotificationClient repository;
    public final String body;

    public PushNotificationUpdateRequest(String str,
                                           SuccessCallback successcallback,
                                           ErrorResponseCallback errorresponsecallback,
                                           String str2,
                                           BackendData.User user,
                                           PushNotificationClient portalrepository,
                                           String str3) {
        super(Method.PUT, errorresponsecallback, successcallback, str);
        this.accessToken = str2;
        this.user = user;
        this.repository = portalrepository;
        this.body = str3;
    }

    @Override
    public final byte[] getBody() {
        // Encoded as UTF-8 to match the application/json header. The body must already be
        // serialized JSON text, and a null body fails here.
        Charset charset = Charset.forName("UTF-8");
        c6.l_2.i(charset, "forName(charsetName)");
        String str = this.body;
        byte[] bytes = str.getBytes(charset);
        c6.l_2.i(bytes, "this as java.lang.String).getBytes(charset)");
        String tag = this.repository.tag;
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        // All three headers are always sent. The user must be non-null because its id is read
        // here.
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        pairs[1] = new b6.b_2("Authorization", "Bearer " + this.accessToken);
        pairs[2] = new b6.b_2("port-user-id", this.user.getId());
        Map headers = c6.k_2.A(pairs);
        String tag = this.repository.tag;
        headers.toString();
        return headers;
    }
}
