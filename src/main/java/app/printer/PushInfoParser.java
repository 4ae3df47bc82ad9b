package app.printer;

import com.epson.port.backend.data.BackendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Decodes the response string into BackendData.PushNotificationInfo and forwards it to callback. A
 * response that is not a String fails the cast.
 */
public final class PushInfoParser extends Lambda implements Function1 {
    public final ObjectFetcher service;
    public final Function1 callback;

    public PushInfoParser(ObjectFetcher service, LoginResponseHandler callback) {
      super(1);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {

        String str = (String) response;
        service.getClass();
        BackendData.PushNotificationInfo loginResponse = (BackendData.PushNotificationInfo) new com.google.gson.Gson().fromJson(str, BackendData.PushNotificationInfo.class);
        Intrinsics.checkNotNullExpressionValue(loginResponse, "loginResponse");
        this.callback.invoke(loginResponse);

        return Unit.INSTANCE;
    }
}
