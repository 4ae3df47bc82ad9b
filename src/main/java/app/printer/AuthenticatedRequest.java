/*
 * Builds a Volley string request whose JSON body and authorization headers come from a
 * RequestSource. The app version and build version strings are added as extra headers. The body
 * and the headers are computed each time Volley asks for them, not when the request is built.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedRequest extends StringRequest {
    /**
     * Source of the body, access token, API version and user; it must stay non-null, since both
     * getBody and getHeaders read its fields directly.
     */
    public final RequestSource requestInfo;
    public final String appVersion;
    public final String buildVersion;
    public final SmartDeviceRepository fetcher;

    public AuthenticatedRequest(SmartDeviceResponseListener successCallback, SmartDeviceResponseListener errorCallback, RequestSource requestInfo, String appVersion, String buildVersion, SmartDeviceRepository fetcher, int method, String url) {
        super(method, errorCallback, successCallback, url);
        this.requestInfo = requestInfo;
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
        this.fetcher = fetcher;
    }

    /**
     * The body is the request info's requestBody encoded as UTF-8. requestBody must be non-null, or
     * getBytes throws.
     */
    @Override
    public byte[] getBody() {
        RequestSource requestInfo = this.requestInfo;
        String requestBody = requestInfo.requestBody;
        Charset charset = Charset.forName("UTF-8");
        // Throws at once if the charset lookup gave null, before any encoding is attempted.
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        byte[] bytes = requestBody.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

        Objects.toString(requestInfo);
        return bytes;


    }

    @Override
    public Map getHeaders() {
        RequestSource requestInfo = this.requestInfo;

        // For example, an access token "abc" and apiVersion 3 give "Authorization: Bearer abc" and
        // "tssd-apiversion: 3"; the platform header is always the constant "Android".
        Pair[] headers = {
                new Pair("Content-Type", "application/json;charset=utf-8"),
                new Pair("Authorization", "Bearer " + requestInfo.accessToken),
                new Pair("tssd-clientappversion", this.appVersion),
                new Pair("tssd-clientbuildversion", this.buildVersion),
                new Pair("tssd-platform", "Android"),
                new Pair("tssd-apiversion", String.valueOf(requestInfo.apiVersion)),
                new Pair("port-user-id", requestInfo.user.getId())
        };
        // Kotlin's mapOf over several pairs keeps the listed order, and a repeated key would keep
        // only its last value.
        Map map = MapsKt.mapOf(headers);
        map.toString();
        return map;
    }
}
