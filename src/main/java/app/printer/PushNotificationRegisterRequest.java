package app.printer;

import com.epson.port.backend.data.BackendData;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends its body with the shared authenticated headers: JSON content type, bearer token and
 * port-user-id.
 */
public final class PushNotificationRegisterRequest extends q1.i_2 {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;
    public final String body;

    public PushNotificationRegisterRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository) {
        super(0, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
        this.body = "";
    }

    @Override
    public final byte[] e() {
        Charset charset = Charset.forName("UTF-8");
        c6.l_2.i(charset, "forName(charsetName)");
        byte[] bytes = this.body.getBytes(charset);
        c6.l_2.i(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final Map g() {
        b6.b_2[] pairs = new b6.b_2[3];
        pairs[0] = new b6.b_2("Content-Type", "application/json");
        String authorization = "Bearer " + token;
        pairs[1] = new b6.b_2("Authorization", authorization);
        String userId = user.getId();
        pairs[2] = new b6.b_2("port-user-id", userId);
        Map map = c6.k_2.A(pairs);
        map.toString();
        return map;
    }
}
