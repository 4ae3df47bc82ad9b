package app.printer;

import com.epson.port.backend.data.BackendData;

/**
 * Decodes the response string into BackendData.PushNotificationInfo and forwards it to callback. A
 * response that is not a String fails the cast.
 */
public final class PushInfoParser extends k6.e_2 implements j6.l_2 {
    public final SmartDeviceRepository fetcher;
    public final j6.l_2 callback;

    public PushInfoParser(SmartDeviceRepository fetcher, LoginResponseHandler callback) {
      super(1);
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public final Object c(Object response) {

        String json = (String) response;
        fetcher.getClass();
        BackendData.PushNotificationInfo loginResponse = new com.google.gson.Gson().fromJson(json, BackendData.PushNotificationInfo.class);
        c6.l_2.i(loginResponse, "loginResponse");
        this.callback.c(loginResponse);

        return b6.f_2.a;
    }
}
