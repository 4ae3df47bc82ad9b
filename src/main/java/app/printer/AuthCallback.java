/*
 * Adapts Volley's success and error callbacks onto one Kotlin Function1, with an int variant
 * choosing how a response is handled. onResponse treats the response as a JSON string and parses
 * it with Gson into a User, Token, RegistrationState or UserInfo before invoking the callback. For
 * RegistrationState, only its registration state is passed on. onErrorResponse turns a failed
 * request into one ApiError, taken from the HTTP status or set to NoNetworkConnection when no
 * reply came back.
 */
package app.printer;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the parsing target in onResponse. In onErrorResponse, variant 4 and every other
     * value take identical branches.
     */
    public final int variant;
    public final Function1 callback;

    public AuthCallback(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Unit unit;
        // Both branches do the same work, so changing error handling means editing both.
        switch(this.variant) {
            case 4: {
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                unit = Unit.INSTANCE;
                // A null networkResponse means no HTTP reply arrived. unit is then set to null so
                // the check below reports NoNetworkConnection.
                NetworkResponse networkResponse = volleyError.networkResponse;
                if(networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    ApiError error;
                    // Any 4xx status, such as 401 or 404, becomes InvalidAccessToken and any 5xx
                    // becomes ServerError. Everything else, for example a 3xx, becomes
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
                    this.callback.invoke(error);
                }
                else {
                    unit = null;
                }
                // unit is non-null only when a status was mapped above, so the callback runs
                // exactly once per error.
                if(unit == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                unit = Unit.INSTANCE;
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
                    this.callback.invoke(error);
                }
                else {
                    unit = null;
                }
                if(unit == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Variant 0 parses a User, 1 a Token and 2 a RegistrationState; any other value parses a
        // UserInfo. The response must be a String or the cast throws ClassCastException.
        switch(this.variant) {
            case 0: {
                String json = (String)response;
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Gson returns null for an empty body. The check below then throws instead of
                // passing null to the callback.
                Object user = new Gson().fromJson(json, BackendData.User.class);
                Intrinsics.checkNotNullExpressionValue(user, "Gson().fromJson(response\u2026endData.User::class.java)");
                this.callback.invoke(user);
                return;
            }
            case 1: {
                String json = (String)response;
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                Object token = new Gson().fromJson(json, BackendData.Token.class);
                Intrinsics.checkNotNullExpressionValue(token, "Gson().fromJson(response\u2026ndData.Token::class.java)");
                this.callback.invoke(token);
                return;
            }
            case 2: {
                String json = (String)response;
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Only the state value is forwarded, not the parsed object. UserHandler pairs this
                // variant with a RegistrationCheckHandler, which casts the value to Boolean.
                this.callback.invoke(((BackendData.RegistrationState)new Gson().fromJson(json, BackendData.RegistrationState.class)).getRegistrationState());
                return;
            }
            default: {
                String json = (String)response;
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                Object userInfo = new Gson().fromJson(json, BackendData.UserInfo.class);
                Intrinsics.checkNotNullExpressionValue(userInfo, "Gson().fromJson(response\u2026ata.UserInfo::class.java)");
                this.callback.invoke(userInfo);
                return;
            }
        }
    }
}
