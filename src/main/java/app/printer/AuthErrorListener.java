/*
 * Turns a failed Volley request into one AuthError and passes it to the onFailed callback, with
 * the mapping chosen by the type given at construction. Every branch follows the same path. A
 * missing HTTP response gives NoNetworkConnection, status 400–499 gives a client-side error,
 * 500–599 gives ServerError, and any other status gives InvalidResponse. Types 0 and 2 parse the
 * body as JSON to single out an "invalid_grant" error, and the default branch reads the
 * WWW-Authenticate header instead. Each branch invokes the callback once, unless parsing throws
 * first.
 */
package app.printer;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AuthErrorListener implements Response.ErrorListener {
    /**
     * Picks the mapping in onErrorResponse: 0, 1, 2 and 3 have their own cases, and any other
     * value falls through to the header-based default branch.
     */
    public final int type;
    public final Function1 onFailed;
    public final AuthRepository authenticator;

    public AuthErrorListener(Function1 onFailed, AuthRepository authenticator, int type) {
        this.type = type;
        this.onFailed = onFailed;
        this.authenticator = authenticator;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Records whether a response arrived at all; when it stays false, the branch reports
        // NoNetworkConnection instead of a status-based error.
        boolean handled;
        switch (this.type) {
            case 0: {
                Function1 callback = this.onFailed;
                // Volley leaves networkResponse null when no HTTP reply was received, which is the
                // only case mapped to NoNetworkConnection.
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    Charset charset = Charsets.UTF_8;
                    byte[] data = networkResponse.data;
                    new String(data, charset);
                    // Gson returns null for an empty body, which leaves error null, so a 4xx then
                    // maps to InvalidRequest. A body that is not valid JSON makes Gson throw
                    // before the callback is reached.
                    BackendData.TokenEndpointError tokenEndpointError = new Gson().fromJson(new String(data, charset), BackendData.TokenEndpointError.class);
                    String error = tokenEndpointError != null ? tokenEndpointError.getError() : null;
                    int statusCode = networkResponse.statusCode;
                    boolean isServerError = true;
                    // Example: status 400 with body {"error":"invalid_grant"} gives
                    // InvalidAuthenticationCode, while 401 with any other error value gives
                    // InvalidRequest.
                    if (400 <= statusCode && statusCode < 500) {
                        callback.invoke(Intrinsics.areEqual(error, "invalid_grant") ? AuthError.InvalidAuthenticationCode : AuthError.InvalidRequest);
                    } else {
                        // isServerError stays true only for 500–599, so a 302 or a 600 ends up as
                        // InvalidResponse.
                        if (500 > statusCode || statusCode >= 600) {
                            isServerError = false;
                        }
                        callback.invoke(isServerError ? AuthError.ServerError : AuthError.InvalidResponse);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    callback.invoke(AuthError.NoNetworkConnection);
                    return;
                }
                return;
            }
            // Same status ranges as case 0 but with no body parsing, so every 4xx maps to
            // InvalidRequest whatever the server says.
            case 1: {
                Function1 callback = this.onFailed;
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    Charset charset = Charsets.UTF_8;
                    byte[] data = networkResponse.data;
                    new String(data, charset);
                    int statusCode = networkResponse.statusCode;
                    boolean isServerError = true;
                    if (400 <= statusCode && statusCode < 500) {
                        callback.invoke(AuthError.InvalidRequest);
                    } else {
                        if (500 > statusCode || statusCode >= 600) {
                            isServerError = false;
                        }
                        callback.invoke(isServerError ? AuthError.ServerError : AuthError.InvalidResponse);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    callback.invoke(AuthError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 2: {
                Function1 callback = this.onFailed;
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    Charset charset = Charsets.UTF_8;
                    byte[] data = networkResponse.data;
                    new String(data, charset);
                    BackendData.TokenEndpointError tokenEndpointError = new Gson().fromJson(new String(data, charset), BackendData.TokenEndpointError.class);
                    String error = tokenEndpointError != null ? tokenEndpointError.getError() : null;
                    int statusCode = networkResponse.statusCode;
                    boolean isServerError = true;
                    if (400 <= statusCode && statusCode < 500) {
                        // Same parsing as case 0, except that "invalid_grant" here maps to
                        // InvalidRefreshToken.
                        callback.invoke(Intrinsics.areEqual(error, "invalid_grant") ? AuthError.InvalidRefreshToken : AuthError.InvalidRequest);
                    } else {
                        if (500 > statusCode || statusCode >= 600) {
                            isServerError = false;
                        }
                        callback.invoke(isServerError ? AuthError.ServerError : AuthError.InvalidResponse);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    callback.invoke(AuthError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 3: {
                Function1 callback = this.onFailed;
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    Charset charset = Charsets.UTF_8;
                    byte[] data = networkResponse.data;
                    new String(data, charset);
                    int statusCode = networkResponse.statusCode;
                    // Same outcome as case 1, written as an if/else-if chain over the two status
                    // ranges instead of a flag.
                    if (400 <= statusCode && statusCode < 500) {
                        callback.invoke(AuthError.InvalidRequest);
                    } else if (500 <= statusCode && statusCode < 600) {
                        callback.invoke(AuthError.ServerError);
                    } else {
                        callback.invoke(AuthError.InvalidResponse);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    callback.invoke(AuthError.NoNetworkConnection);
                    return;
                }
                return;
            }
            default: {
                Function1 callback = this.onFailed;
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    Map headers = networkResponse.headers;
                    // A missing headers map or header leaves this null. Only a header value
                    // exactly equal to "invalid_token" turns a 4xx into InvalidAccessToken;
                    // anything else gives InvalidRequest.
                    String authenticateHeader = headers != null ? (String) headers.get("WWW-Authenticate") : null;
                    int statusCode = networkResponse.statusCode;
                    boolean isServerError = true;
                    if (400 <= statusCode && statusCode < 500) {
                        callback.invoke(Intrinsics.areEqual(authenticateHeader, "invalid_token") ? AuthError.InvalidAccessToken : AuthError.InvalidRequest);
                    } else {
                        if (500 > statusCode || statusCode >= 600) {
                            isServerError = false;
                        }
                        callback.invoke(isServerError ? AuthError.ServerError : AuthError.InvalidResponse);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    callback.invoke(AuthError.NoNetworkConnection);
                    return;
                }
                return;
            }
        }
    }
}
