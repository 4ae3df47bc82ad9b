package app.printer;

import com.epson.port.backend.data.BackendData;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Carries a caller-supplied body with the shared authenticated headers. The first super argument
 * is 1 here, unlike the 0 used by most other requests.
 */
public final class TextBodyRequest extends q1.i_2 {
    public final String token;
    public final BackendData.User user;
    public final PortalRepository repository;
    public final String body;

    public TextBodyRequest(String url, PortalResponseListener successCallback, PortalResponseListener errorCallback, String token, BackendData.User user, PortalRepository repository, String body) {
        super(1, errorCallback, successCallback, url);
        this.token = token;
        this.user = user;
        this.repository = repository;
        this.body = body;
    }

    @Override
    public final byte[] e() {
        Charset charset = Charset.forName("UTF-8");
        c6.l_2.i(charset, "forName(charsetName)");
        // body must not be null, or getBytes throws. UTF-8 can use several bytes per character;
        // for example, "é" becomes 2 bytes.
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
