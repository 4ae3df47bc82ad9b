/*
 * Issues a GET through Volley whose success goes to an AuthCallback and whose failure goes to an
 * AuthErrorListener. UserHandler uses it for the registration-state lookup.
 */
package app.printer;

import com.android.volley.toolbox.StringRequest;
import com.epson.port.backend.data.BackendData;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Request carrying a bearer token from the given Token. The headers are built in getHeaders().
 */
public final class AuthorizedRequest extends StringRequest {
    public final AuthRepository owner;
    public final BackendData.Token token;

    public AuthorizedRequest(AuthRepository owner, BackendData.Token token, String url, AuthCallback authCallback, AuthErrorListener authErrorListener) {
        super(Method.GET, authErrorListener, authCallback, url);
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final Map getHeaders() {
        // The access token is read from the Token each time headers are built, and the Authority
        // header takes the owner setting's field e.
        return MapsKt.mapOf(new Pair[]{new Pair("Authority", ((String)this.owner.setting.e)), new Pair("Accept", "application/json;charset=utf-8"), new Pair("Authorization", "Bearer " + this.token.getAccessToken()), new Pair("Content-Type", "application/json;charset=utf-8")});
    }
}
