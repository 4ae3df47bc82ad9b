package app.printer;

import android.util.Base64;

import androidx.appcompat.widget.w3_2;

import java.util.Map;

/**
 * Token endpoint request. Variant 0 exchanges an authorization code, 1 refreshes a token, 2 sends
 * bearer JSON headers, and any other value sends only Host and a bearer token.
 */
public final class TokenRequest extends q1.i_2 {
    public final int variant;
    public final AuthRepository owner;
    public final String token;

    /**
     * The two constructors pass different method codes to super (1 and 0). The variant alone
     * decides headers and parameters.
     */
    public TokenRequest(AuthRepository owner, String token, String url, p1.o_2 listener, AuthErrorListener authErrorListener, int variant) {
        super(1, authErrorListener, listener, url);
        this.variant = variant;
        this.owner = owner;
        this.token = token;
    }

    public TokenRequest(AuthRepository owner, String token, String url, AuthCallback authCallback, AuthErrorListener authErrorListener, int variant) {
        super(0, authErrorListener, authCallback, url);
        this.variant = variant;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final Map g() {
        switch(this.variant) {
            case 0: {
                w3_2 setting = this.owner.setting;
                // HTTP Basic credentials built from the client settings
                String credentials = ((String)setting.b) + ":" + ((String)setting.c);
                c6.l_2.k(credentials, "data");
                // Example: client "a" with secret "b" gives "a:b", which encodes to "YTpi".
                // NO_WRAP keeps it on one line, because a line break would split the header.
                byte[] bytes = credentials.getBytes(q6.a_2.a);
                c6.l_2.i(bytes, "this as java.lang.String).getBytes(charset)");
                String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                c6.l_2.i(encoded, "encodeToString(data.toBy\u2026roid.util.Base64.NO_WRAP)");
                return c6.k_2.A(new b6.b_2[]{new b6.b_2("Authority", ((String)setting.e)), new b6.b_2("Accept", "application/json;charset=utf-8"), new b6.b_2("Authorization", "Basic ".concat(encoded)), new b6.b_2("Content-Type", "application/x-www-form-urlencoded")});
            }
            case 1: {
                w3_2 setting = this.owner.setting;
                // Same credentials as variant 0, but sent with a Host header instead of Authority.
                String credentials = ((String)setting.b) + ":" + ((String)setting.c);
                c6.l_2.k(credentials, "data");
                byte[] bytes = credentials.getBytes(q6.a_2.a);
                c6.l_2.i(bytes, "this as java.lang.String).getBytes(charset)");
                String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                c6.l_2.i(encoded, "encodeToString(data.toBy\u2026roid.util.Base64.NO_WRAP)");
                return c6.k_2.A(new b6.b_2[]{new b6.b_2("Host", ((String)setting.e)), new b6.b_2("Accept", "application/json;charset=utf-8"), new b6.b_2("Authorization", "Basic ".concat(encoded)), new b6.b_2("Content-Type", "application/x-www-form-urlencoded")});
            }
            case 2: {
                return c6.k_2.A(new b6.b_2[]{new b6.b_2("Authority", ((String)this.owner.setting.e)), new b6.b_2("Accept", "application/json;charset=utf-8"), new b6.b_2("Authorization", androidx.activity.f_2.u("Bearer ", this.token)), new b6.b_2("Content-Type", "application/json;charset=utf-8")});
            }
            default: {
                // This variant sends no Accept or Content-Type header.
                return c6.k_2.A(new b6.b_2[]{new b6.b_2("Host", ((String)this.owner.setting.e)), new b6.b_2("Authorization", androidx.activity.f_2.u("Bearer ", this.token))});
            }
        }
    }

    /**
     * Form parameters for the body. Only variants 0 and 1 send them; all others return null.
     */
    @Override
    public final Map h() {
        switch(this.variant) {
            case 0: {
                // Under OAuth 2.0, redirect_uri must equal the value used when the code was
                // issued. code_verifier is taken from owner.codeVerifier.
                return c6.k_2.A(new b6.b_2[]{new b6.b_2("grant_type", "authorization_code"), new b6.b_2("code", this.token), new b6.b_2("code_verifier", this.owner.codeVerifier), new b6.b_2("redirect_uri", ((String)this.owner.setting.f))});
            }
            case 1: {
                return c6.k_2.A(new b6.b_2[]{new b6.b_2("grant_type", "refresh_token"), new b6.b_2("refresh_token", this.token)});
            }
            default: {
                return null;
            }
        }
    }
}
