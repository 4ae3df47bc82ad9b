package app.printer;

import com.android.volley.toolbox.StringRequest;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedRequest extends StringRequest {
    public final RequestSource session;
    public final String appVersion;
    public final String buildVersion;
    public final SmartDeviceRepository fetcher;

    public AuthenticatedRequest(SmartDeviceResponseListener successCallback, SmartDeviceResponseListener errorCallback, RequestSource request, String appVersion, String buildVersion, SmartDeviceRepository fetcher, int method, String url) {
        super(method, errorCallback, successCallback, url);
        this.session = request;
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
        this.fetcher = fetcher;
    }

    /**
     * The body is the session's requestBody encoded as UTF-8. requestBody must be non-null, or
     * getBytes throws.
     */
    @Override
    public byte[] getBody() {
        RequestSource session = this.session;
        String requestBody = session.requestBody;
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        byte[] bytes = requestBody.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

        Objects.toString(session);
        return bytes;


    }

    /**
     * Every call sends these headers: JSON content type with charset, bearer token, app and build
     * versions, a fixed Android platform, the API version and the user id. apiVersion is sent as
     * text, so 2 becomes "2".
     */
    @Override
    public Map getHeaders() {
        RequestSource session = this.session;

        Pair[] headers = {
                new Pair("Content-Type", "application/json;charset=utf-8"),
                new Pair("Authorization", "Bearer " + session.accessToken),
                new Pair("tssd-clientappversion", this.appVersion),
                new Pair("tssd-clientbuildversion", this.buildVersion),
                new Pair("tssd-platform", "Android"),
                new Pair("tssd-apiversion", String.valueOf(session.apiVersion)),
                new Pair("port-user-id", session.user.getId())
        };
        Map map = MapsKt.mapOf(headers);
        map.toString();
        return map;
    }
}
