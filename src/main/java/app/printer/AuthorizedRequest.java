package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Map;

/**
 * Request carrying a bearer token from the given Token. The headers are built in g().
 */
public final class AuthorizedRequest extends q1.i_2 {
    public final AuthRepository owner;
    public final BackendData.Token token;

    public AuthorizedRequest(AuthRepository owner, BackendData.Token token, String url, AuthCallback authCallback, AuthErrorListener authErrorListener) {
        super(0, authErrorListener, authCallback, url);
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final Map g() {
        // The access token is read from the Token when headers are built, not at construction.
        return c6.k_2.A(new b6.b_2[]{new b6.b_2("Authority", ((String)this.owner.setting.e)), new b6.b_2("Accept", "application/json;charset=utf-8"), new b6.b_2("Authorization", androidx.activity.f_2.u("Bearer ", this.token.getAccessToken())), new b6.b_2("Content-Type", "application/json;charset=utf-8")});
    }
}
