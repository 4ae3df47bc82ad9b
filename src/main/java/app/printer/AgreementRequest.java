/*
 * Sends the agreement object as a PUT request. getBody turns it into JSON with Gson and encodes
 * that as UTF-8 bytes. getHeaders adds a JSON content type, a bearer authorization built from the
 * token, and the user's id. The user must be non-null by the time headers are built, because
 * getHeaders calls user.getId().
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementRequest extends StringRequest {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;
    public final BackendData.Agreement agreement;

    public AgreementRequest(String url, SuccessCallback successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository, BackendData.Agreement agreement) {
        // The request method is fixed to PUT here, whatever the caller passes as the URL.
        super(Method.PUT, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
        this.agreement = agreement;
    }

    @Override
    public final byte[] getBody() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        BackendData.Agreement agreement = this.agreement;
        gson.toJson(agreement);
        // This JSON text is what is sent as the body. Under Gson's default settings, a null
        // agreement serializes to the JSON literal null.
        String json = new com.google.gson.Gson().toJson(agreement);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(mobileAgreement)");
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        // UTF-8 is used explicitly, so any non-ASCII text in agreement fields becomes multi-byte
        // sequences, not platform-default bytes.
        byte[] bytes = json.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("Content-Type", "application/json");
        // The value is "Bearer " followed by the raw token: a token abc gives the header value
        // Bearer abc.
        String authorization = "Bearer " + token;
        pairs[1] = new Pair("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new Pair("port-user-id", userId);
        // mapOf keeps the three pairs in insertion order, and their keys are all distinct, so no
        // entry overwrites another.
        Map map = MapsKt.mapOf(pairs);
        map.toString();
        return map;
    }
}
