package app.printer;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;

public final class AuthenticatedRequest extends q1.i_2 {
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
    public byte[] e() {
        RequestSource session = this.session;
        String requestBody = session.requestBody;
        Charset charset = Charset.forName("UTF-8");
        c6.l_2.i(charset, "forName(charsetName)");
        byte[] bytes = requestBody.getBytes(charset);
        c6.l_2.i(bytes, "this as java.lang.String).getBytes(charset)");

        Objects.toString(session);
        return bytes;


    }

    /**
     * Every call sends these headers: JSON content type with charset, bearer token, app and build
     * versions, a fixed Android platform, the API version and the user id. apiVersion is sent as
     * text, so 2 becomes "2".
     */
    @Override
    public Map g() {
        RequestSource session = this.session;

        b6.b_2[] headers = {
                new b6.b_2("Content-Type", "application/json;charset=utf-8"),
                new b6.b_2("Authorization", androidx.activity.f_2.u("Bearer ", session.accessToken)),
                new b6.b_2("tssd-clientappversion", this.appVersion),
                new b6.b_2("tssd-clientbuildversion", this.buildVersion),
                new b6.b_2("tssd-platform", "Android"),
                new b6.b_2("tssd-apiversion", String.valueOf(session.apiVersion)),
                new b6.b_2("port-user-id", session.user.getId())
        };
        Map map = c6.k_2.A(headers);
        map.toString();
        return map;
    }
}
