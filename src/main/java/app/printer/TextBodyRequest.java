/*
 * Sends a POST request whose body is the given text encoded as UTF-8, with a JSON content type, a
 * bearer token and the user's id as headers. The text is sent exactly as given, so the caller must
 * pass already-serialized JSON to match the declared content type.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextBodyRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;
    public final String body;

    public TextBodyRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository, String body) {
        // The method is fixed to POST, and the caller supplies only the URL and the body text.
        super(Method.POST, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        // A null body makes getBody throw NullPointerException when the request asks for its
        // bytes.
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
        // A null user throws NullPointerException here while headers are being built.
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        Map map = MapsKt.mapOf(pairs);
        map.toString();
        return map;
    }
}
