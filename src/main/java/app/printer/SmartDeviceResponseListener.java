package app.printer;

import com.epson.port.backend.data.BackendData;
import com.google.gson.Gson;

import java.util.Objects;

/**
 * The variant selects the success path. Variant 0 parses AppMinimumVersion, and any other variant
 * passes the body text through unchanged.
 */
public final class SmartDeviceResponseListener implements p1.o_2, p1.n_2 {
    public final int variant;
    public final SmartDeviceRepository owner;
    public final j6.l_2 callback;

    public SmartDeviceResponseListener(SmartDeviceRepository owner, j6.l_2 callback, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Uses the same status mapping as AuthCallback. A null error is accepted and reported as
     * NoNetworkConnection.
     */
    @Override
    public final void a(p1.q volleyError) {
        kotlin.Unit unit;
        c6.l_2.k(this.owner, "this$0");
        c6.l_2.k(this.callback, "$onFailed");
        // Objects.toString does not throw on a null error; its result is discarded.
        Objects.toString(volleyError);
        if(volleyError == null) {
            unit = null;
        }
        else {
            p1.i_2 networkResponse = volleyError.j;
            if(networkResponse != null) {
                int statusCode = networkResponse.a;
                this.callback.c((400 <= statusCode && statusCode < 500 ? ApiError.InvalidAccessToken : (500 <= statusCode && statusCode < 600 ? ApiError.ServerError : ApiError.InvalidResponse)));
                unit = b6.f_2.a;
            }
            else {
                unit = null;
            }
        }
        if(unit == null) {
            this.callback.c(ApiError.NoNetworkConnection);
        }
    }

    @Override
    public final void b(Object response) {
        switch(this.variant) {
            case 0: {
                String json = (String)response;
                c6.l_2.k(this.owner, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                Object version = new Gson().fromJson(json, BackendData.AppMinimumVersion.class);
                c6.l_2.i(version, "Gson().fromJson(response\u2026nimumVersion::class.java)");
                this.callback.c(version);
                return;
            }
            default: {
                String text = (String)response;
                c6.l_2.k(this.owner, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                // No parsing happens here, so the caller receives the raw body.
                this.callback.c(text);
                return;
            }
        }
    }
}
