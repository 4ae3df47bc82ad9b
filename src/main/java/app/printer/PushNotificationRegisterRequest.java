package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends its body with the shared authenticated headers: JSON content type, bearer token and
 * port-user-id.
 */
public final class PushNotificationRegisterRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PushNotificationClient repository;
    public final String body;

    public PushNotificationRegisterRequest(String url, ErrorResponseCallback errorCallback, ErrorResponseCallback responseCallback, String token, BackendData.User user, PushNotificationClient repository) {
        super(Method.GET, responseCallback, errorCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
        this.body = "";
    }

    @Override
    public final byte[] getBody() {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        byte[] bytes = this.body.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        String tag = this.repository.tag;
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        Map map = MapsKt.mapOf(pairs);
        String tag = this.repository.tag;
        map.toString();
        return map;
    }
}
