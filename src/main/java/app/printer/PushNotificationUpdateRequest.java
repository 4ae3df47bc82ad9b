package app.printer;

import com.epson.port.backend.data.BackendData;

import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        String str = this.body;
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        String tag = this.repository.tag;
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        // All three headers are always sent. The user must be non-null because its id is read
        // here.
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        pairs[1] = new Pair("Authorization", "Bearer " + this.accessToken);
        pairs[2] = new Pair("port-user-id", this.user.getId());
        Map headers = MapsKt.mapOf(pairs);
        String tag = this.repository.tag;
        headers.toString();
        return headers;
    }
}
