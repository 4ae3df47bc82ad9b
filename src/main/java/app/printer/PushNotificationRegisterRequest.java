/*
 * Issues a GET request with an empty body, carrying a JSON content type, a bearer token and the
 * user's id as headers. body is fixed at construction and never reassigned, so every call to
 * getBody encodes the same string.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationRegisterRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;
    public final String body;

    public PushNotificationRegisterRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        // The method is fixed to GET, and no body text is taken from the caller.
        super(Method.GET, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
        this.body = "";
    }

    @Override
    public final byte[] getBody() {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        // The fixed body string is encoded as UTF-8.
        byte[] bytes = this.body.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        // user.getId() is read every time headers are built, so a null user throws
        // NullPointerException here.
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        // mapOf keeps the three pairs in insertion order, and no key is repeated.
        Map map = MapsKt.mapOf(pairs);
        map.toString();
        return map;
    }
}
