/*
 * Adapts Volley's success and error callbacks onto one Kotlin Function1. Failures are mapped from
 * the HTTP status to an ApiError. Successes arrive either parsed into AppMinimumVersion or as the
 * raw string. One class serves as both listener types, so the repository builds one instance per
 * callback and sets the variant.
 */
package app.printer;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The variant selects the success path. Variant 0 parses AppMinimumVersion, and any other variant
 * passes the body text through unchanged.
 */
public final class SmartDeviceResponseListener implements Response.Listener, Response.ErrorListener {
    public final int variant;
    public final SmartDeviceRepository owner;
    public final Function1 callback;

    public SmartDeviceResponseListener(SmartDeviceRepository owner, Function1 callback, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Uses the same status mapping as AuthCallback. A null error is accepted and reported as
     * NoNetworkConnection.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // unit stays null whenever no status-mapped error was sent. That routes both a null error
        // and a missing networkResponse to NoNetworkConnection.
        Unit unit;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
        // Objects.toString does not throw on a null error; its result is discarded.
        Objects.toString(volleyError);
        if(volleyError == null) {
            unit = null;
        }
        else {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if(networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                // Status 401 gives InvalidAccessToken and 503 gives ServerError. Anything outside
                // 400–599, such as 302, gives InvalidResponse.
                this.callback.invoke((400 <= statusCode && statusCode < 500 ? ApiError.InvalidAccessToken : (500 <= statusCode && statusCode < 600 ? ApiError.ServerError : ApiError.InvalidResponse)));
                unit = Unit.INSTANCE;
            }
            else {
                unit = null;
            }
        }
        // Exactly one ApiError is delivered for each call to onErrorResponse.
        if(unit == null) {
            this.callback.invoke(ApiError.NoNetworkConnection);
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch(this.variant) {
            case 0: {
                String json = (String)response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Gson returns null for an empty body, which the check below rejects. Malformed
                // JSON throws from fromJson, so the callback is not invoked.
                Object version = new Gson().fromJson(json, BackendData.AppMinimumVersion.class);
                Intrinsics.checkNotNullExpressionValue(version, "Gson().fromJson(response\u2026nimumVersion::class.java)");
                this.callback.invoke(version);
                return;
            }
            default: {
                String text = (String)response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // No parsing happens here, so the caller receives the raw body.
                this.callback.invoke(text);
                return;
            }
        }
    }
}
