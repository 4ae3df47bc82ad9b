/*
 * Turns a JSON response string into a PushNotificationInfo with Gson and hands the parsed object
 * to the callback, returning Unit.
 */
package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushInfoParser extends Lambda implements Function1 {
    public final SmartDeviceRepository fetcher;
    public final Function1 callback;

    public PushInfoParser(SmartDeviceRepository fetcher, LoginResponseHandler callback) {
      super(1);
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {

        String json = (String) response;
        // Only a null check: it throws if fetcher is null, although fetcher plays no other part in
        // parsing.
        fetcher.getClass();
        BackendData.PushNotificationInfo loginResponse = new com.google.gson.Gson().fromJson(json, BackendData.PushNotificationInfo.class);
        // Gson yields null for empty input, so an empty body throws here and the callback never
        // runs.
        Intrinsics.checkNotNullExpressionValue(loginResponse, "loginResponse");
        this.callback.invoke(loginResponse);

        return Unit.INSTANCE;
    }
}
