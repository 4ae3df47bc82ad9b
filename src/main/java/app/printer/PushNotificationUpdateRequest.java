/*
 * Sends a Volley PUT whose body is the given string encoded as UTF-8. The headers mark the body as
 * JSON and carry a bearer token and the user's id in port-user-id. The success and error callbacks
 * are handed to StringRequest, and the URL and body are fixed when the request is constructed.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationUpdateRequest extends StringRequest {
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
        super(Method.PUT, errorCallback, successCallback, url);
        this.accessToken = accessToken;
        this.user = user;
        this.repository = repository;
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        // The body is encoded again on every call. A null body string would throw here when Volley
        // reads the body.
        byte[] bytes = this.body.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        // The token is concatenated as given, so a null token produces the header text "Bearer
        // null".
        pairs[1] = new Pair("Authorization", "Bearer " + this.accessToken);
        pairs[2] = new Pair("port-user-id", this.user.getId());
        // Only these three headers are returned; none of the superclass headers are merged in.
        Map headers = MapsKt.mapOf(pairs);
        headers.toString();
        return headers;
    }
}
