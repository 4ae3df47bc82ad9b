package app.printer;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

/**
 * Listener for both outcomes of a request. The variant picks how a success body is parsed: 0 as
 * User, 1 as Token, 2 as a registration state, and any other value as UserInfo.
 */
public final class AuthCallback implements Response.Listener, Response.ErrorListener {
    public final int variant;
    public final j6.l_2 callback;

    public AuthCallback(j6.l_2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Both switch branches map failures the same way. A status of 400–499 becomes
        // InvalidAccessToken, 500–599 becomes ServerError, and any other status becomes
        // InvalidResponse.
        kotlin.Unit unit;
        switch(this.variant) {
            case 4: {
                c6.l_2.k(this.callback, "$onFailed");
                unit = b6.f_2.a;
                NetworkResponse networkResponse = volleyError.networkResponse;
                if(networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    ApiError error;
                    // Example: 401 gives InvalidAccessToken, 503 gives ServerError, and 302 gives
                    // InvalidResponse.
                    if(400 <= statusCode && statusCode < 500) {
                        error = ApiError.InvalidAccessToken;
                    }
                    else if(500 <= statusCode && statusCode < 600) {
                        error = ApiError.ServerError;
                    }
                    else {
                        error = ApiError.InvalidResponse;
                    }
                    this.callback.c(error);
                }
                else {
                    // Clearing unit marks "no response at all", so the check below reports
                    // NoNetworkConnection. When a response exists, only the mapped error is sent,
                    // exactly once.
                    unit = null;
                }
                if(unit == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                }
                return;
            }
            default: {
                c6.l_2.k(this.callback, "$onFailed");
                unit = b6.f_2.a;
                NetworkResponse networkResponse = volleyError.networkResponse;
                if(networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    ApiError error;
                    if(400 <= statusCode && statusCode < 500) {
                        error = ApiError.InvalidAccessToken;
                    }
                    else if(500 <= statusCode && statusCode < 600) {
                        error = ApiError.ServerError;
                    }
                    else {
                        error = ApiError.InvalidResponse;
                    }
                    this.callback.c(error);
                }
                else {
                    unit = null;
                }
                if(unit == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch(this.variant) {
            case 0: {
                // The response must be a String; any other type throws ClassCastException.
                String json = (String)response;
                c6.l_2.k(this.callback, "$onSucceed");
                Object user = new Gson().fromJson(json, BackendData.User.class);
                c6.l_2.i(user, "Gson().fromJson(response\u2026endData.User::class.java)");
                this.callback.c(user);
                return;
            }
            case 1: {
                String json = (String)response;
                c6.l_2.k(this.callback, "$onSucceed");
                Object token = new Gson().fromJson(json, BackendData.Token.class);
                c6.l_2.i(token, "Gson().fromJson(response\u2026ndData.Token::class.java)");
                this.callback.c(token);
                return;
            }
            case 2: {
                String json = (String)response;
                c6.l_2.k(this.callback, "$onSucceed");
                // Only the registration-state value is handed on, not the parsed object.
                this.callback.c(((BackendData.RegistrationState)new Gson().fromJson(json, BackendData.RegistrationState.class)).getRegistrationState());
                return;
            }
            default: {
                String json = (String)response;
                c6.l_2.k(this.callback, "$onSucceed");
                Object userInfo = new Gson().fromJson(json, BackendData.UserInfo.class);
                c6.l_2.i(userInfo, "Gson().fromJson(response\u2026ata.UserInfo::class.java)");
                this.callback.c(userInfo);
                return;
            }
        }
    }
}
