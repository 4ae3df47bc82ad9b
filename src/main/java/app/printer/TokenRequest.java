/*
 * Builds Volley string requests for token calls, with an int variant choosing headers and form
 * parameters. Variants 0 and 1 send HTTP Basic client credentials with a form-encoded body, for an
 * authorization-code exchange and a refresh-token grant. Variant 2 sends a bearer token with JSON
 * headers. Other values send only Host and a bearer token.
 */
package app.printer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import android.util.Base64;

import androidx.appcompat.widget.SettingOrBinding;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class TokenRequest extends StringRequest {
    public final int variant;
    public final AuthRepository owner;
    /**
     * Holds the authorization code for variant 0 and the refresh token for variant 1. For other
     * variants it holds the bearer access token.
     */
    public final String token;

    /**
     * The two constructors pass different methods to super (POST and GET). The variant alone
     * decides headers and parameters.
     */
    public TokenRequest(AuthRepository owner, String token, String url, Response.Listener listener, AuthErrorListener authErrorListener, int variant) {
        super(Method.POST, authErrorListener, listener, url);
        this.variant = variant;
        this.owner = owner;
        this.token = token;
    }

    /**
     * Java overload resolution picks this GET constructor whenever the listener argument is
     * statically an AuthCallback, since that type is more specific. Other Response.Listener
     * arguments reach the POST constructor.
     */
    public TokenRequest(AuthRepository owner, String token, String url, AuthCallback authCallback, AuthErrorListener authErrorListener, int variant) {
        super(Method.GET, authErrorListener, authCallback, url);
        this.variant = variant;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final Map getHeaders() {
        switch(this.variant) {
            case 0: {
                SettingOrBinding setting = this.owner.setting;
                // HTTP Basic credentials built from the client settings
                String credentials = ((String)setting.b) + ":" + ((String)setting.c);
                Intrinsics.checkNotNullParameter(credentials, "data");
                // The UTF-8 bytes are Base64-encoded with NO_WRAP, so no line break ends up inside
                // the header value.
                byte[] bytes = credentials.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(data.toBy\u2026roid.util.Base64.NO_WRAP)");
                // Variants 0 and 1 differ only in this first header: Authority here, Host in
                // variant 1.
                return MapsKt.mapOf(new Pair[]{new Pair("Authority", ((String)setting.e)), new Pair("Accept", "application/json;charset=utf-8"), new Pair("Authorization", "Basic ".concat(encoded)), new Pair("Content-Type", "application/x-www-form-urlencoded")});
            }
            case 1: {
                SettingOrBinding setting = this.owner.setting;
                String credentials = ((String)setting.b) + ":" + ((String)setting.c);
                Intrinsics.checkNotNullParameter(credentials, "data");
                byte[] bytes = credentials.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(data.toBy\u2026roid.util.Base64.NO_WRAP)");
                return MapsKt.mapOf(new Pair[]{new Pair("Host", ((String)setting.e)), new Pair("Accept", "application/json;charset=utf-8"), new Pair("Authorization", "Basic ".concat(encoded)), new Pair("Content-Type", "application/x-www-form-urlencoded")});
            }
            case 2: {
                return MapsKt.mapOf(new Pair[]{new Pair("Authority", ((String)this.owner.setting.e)), new Pair("Accept", "application/json;charset=utf-8"), new Pair("Authorization", "Bearer " + this.token), new Pair("Content-Type", "application/json;charset=utf-8")});
            }
            default: {
                // Unlike variant 2, this header set carries no Accept or Content-Type entry.
                return MapsKt.mapOf(new Pair[]{new Pair("Host", ((String)this.owner.setting.e)), new Pair("Authorization", "Bearer " + this.token)});
            }
        }
    }

    @Override
    public final Map getParams() {
        // Volley's default getBody encodes these pairs as the request body. A null return from
        // variants other than 0 and 1 means no body is sent.
        switch(this.variant) {
            case 0: {
                // Under OAuth 2.0, redirect_uri must equal the value used when the code was
                // issued. code_verifier is taken from owner.codeVerifier.
                return MapsKt.mapOf(new Pair[]{new Pair("grant_type", "authorization_code"), new Pair("code", this.token), new Pair("code_verifier", this.owner.codeVerifier), new Pair("redirect_uri", ((String)this.owner.setting.f))});
            }
            case 1: {
                // A refresh grant sends only the grant type and token. The client identity travels
                // in the Basic header that variant 1 builds.
                return MapsKt.mapOf(new Pair[]{new Pair("grant_type", "refresh_token"), new Pair("refresh_token", this.token)});
            }
            default: {
                return null;
            }
        }
    }
}
