package app.printer;

import com.epson.port.backend.data.BackendData;

import java.util.Objects;

/**
 * A listener pair whose behaviour depends on type. b() decodes a successful response string into
 * the BackendData class for that type and hands it to callback. a() turns a failed request into
 * one ApiError for callback.
 */
public final class PortalResponseListener implements p1.o_2, p1.n_2 {
    /**
     * Both a() and b() switch on this value. Any value not listed falls into the default branch,
     * so an unlisted type still produces a callback instead of an exception.
     */
    public final int type;
    public final PortalRepository repository;
    public final j6.l_2 callback;

    public PortalResponseListener(PortalRepository repository, j6.l_2 callback, int type) {
        this.type = type;
      this.repository = repository;
      this.callback = callback;
    }

    /**
     * Delivers exactly one ApiError to callback per failure. Every branch here runs the same
     * mapping, so type matters only in b(). Example mapping: 401 or 404 gives InvalidAccessToken,
     * 503 keeps ServerError, 200 or 302 gives InvalidResponse, and no response at all gives
     * NoNetworkConnection.
     */
    @Override // p1.n_2
    public void a(p1.q volleyError) {
        kotlin.Unit result = null;
        switch (this.type) {
            case 1:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                // A null error and an error without a response are handled the same way: both
                // count as having no response.
                p1.i_2 networkResponse = volleyError != null ? volleyError.j : null;

                // ServerError is the starting value, so statuses 500 to 599 leave it unchanged.
                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.a;
                    // 400 to 499 is reported as an access token problem. Any status outside 400 to
                    // 599 counts as an invalid response.
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError);
                    // result is set only when a status was reported, so it stays null only when
                    // there was no response.
                    result = b6.f_2.a;
                }
                // Falls back to NoNetworkConnection when nothing was reported above, so callback
                // fires once on either path.
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            // Same status mapping as type 1. Types 1, 2, 4, 6, 10, 11 and 13 differ only in their
            // case label.
            case 2:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse2 = volleyError != null ? volleyError.j : null;

                ApiError apiError2 = ApiError.ServerError;
                if (networkResponse2 != null) {
                    int statusCode2 = networkResponse2.a;
                    if (400 <= statusCode2 && statusCode2 < 500) {
                        apiError2 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode2 && statusCode2 < 600)) {
                        apiError2 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError2);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 4:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse3 = volleyError != null ? volleyError.j : null;

                ApiError apiError3 = ApiError.ServerError;
                if (networkResponse3 != null) {
                    int statusCode3 = networkResponse3.a;
                    if (400 <= statusCode3 && statusCode3 < 500) {
                        apiError3 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode3 && statusCode3 < 600)) {
                        apiError3 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError3);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 6:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse4 = volleyError != null ? volleyError.j : null;

                ApiError apiError4 = ApiError.ServerError;
                if (networkResponse4 != null) {
                    int statusCode4 = networkResponse4.a;
                    if (400 <= statusCode4 && statusCode4 < 500) {
                        apiError4 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode4 && statusCode4 < 600)) {
                        apiError4 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError4);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 10:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse5 = volleyError != null ? volleyError.j : null;

                ApiError apiError5 = ApiError.ServerError;
                if (networkResponse5 != null) {
                    int statusCode5 = networkResponse5.a;
                    if (400 <= statusCode5 && statusCode5 < 500) {
                        apiError5 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode5 && statusCode5 < 600)) {
                        apiError5 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError5);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 11:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse6 = volleyError != null ? volleyError.j : null;

                ApiError apiError6 = ApiError.ServerError;
                if (networkResponse6 != null) {
                    int statusCode6 = networkResponse6.a;
                    if (400 <= statusCode6 && statusCode6 < 500) {
                        apiError6 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode6 && statusCode6 < 600)) {
                        apiError6 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError6);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 13:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse7 = volleyError != null ? volleyError.j : null;

                ApiError apiError7 = ApiError.ServerError;
                if (networkResponse7 != null) {
                    int statusCode7 = networkResponse7.a;
                    if (400 <= statusCode7 && statusCode7 < 500) {
                        apiError7 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode7 && statusCode7 < 600)) {
                        apiError7 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError7);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            // Any type not listed above, including the success-only types, maps failures the same
            // way.
            default:
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onFailed");
                Objects.toString(volleyError);

                p1.i_2 networkResponse8 = volleyError != null ? volleyError.j : null;

                ApiError apiError8 = ApiError.ServerError;
                if (networkResponse8 != null) {
                    int statusCode8 = networkResponse8.a;
                    if (400 <= statusCode8 && statusCode8 < 500) {
                        apiError8 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode8 && statusCode8 < 600)) {
                        apiError8 = ApiError.InvalidResponse;
                    }
                    this.callback.c(apiError8);
                    result = b6.f_2.a;
                }
                if (result == null) {
                    this.callback.c(ApiError.NoNetworkConnection);
                    return;
                }
                return;
        }
    }

    /**
     * obj must be a String, or the cast fails before any callback runs. Each listed type passes
     * its decoded BackendData object to callback.
     */
    @Override // p1.o_2
    public void b(Object obj) {
        switch (this.type) {
            case 0: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                BackendData.PrinterNotifications printerNotifications = new com.google.gson.Gson().fromJson(response, BackendData.PrinterNotifications.class);

                c6.l_2.i(printerNotifications, "printerNotifications");
                this.callback.c(printerNotifications);
                return;
            }
            case 3: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                BackendData.DeviceGroups deviceGroups = new com.google.gson.Gson().fromJson(response, BackendData.DeviceGroups.class);

                c6.l_2.i(deviceGroups, "deviceGroups");
                this.callback.c(deviceGroups);
                return;
            }
            case 5: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                BackendData.Devices devices = new com.google.gson.Gson().fromJson(response, BackendData.Devices.class);

                c6.l_2.i(devices, "devices");
                this.callback.c(devices);
                return;
            }
            case 7: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                // Types 7 and 8 read JSON keys with the UPPER_CAMEL_CASE policy, unlike the other
                // types. For example, a field deliveryDate is read from the key DeliveryDate.
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                builder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE);
                BackendData.GeoLocationInformation geoLocationInformation = builder.create().fromJson(response, BackendData.GeoLocationInformation.class);

                c6.l_2.i(geoLocationInformation, "gson.fromJson(response, \u2026nInformation::class.java)");
                this.callback.c(geoLocationInformation);
                return;
            }
            case 8: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                // Uses the same capitalised key naming as type 7.
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                builder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE);
                BackendData.ProductionFlowConfirmation productionFlowConfirmation = builder.create().fromJson(response, BackendData.ProductionFlowConfirmation.class);

                c6.l_2.i(productionFlowConfirmation, "gson.fromJson(response, \u2026Confirmation::class.java)");
                this.callback.c(productionFlowConfirmation);
                return;
            }
            case 9: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                BackendData.UsersMe usersMe = new com.google.gson.Gson().fromJson(response, BackendData.UsersMe.class);

                c6.l_2.i(usersMe, "Gson().fromJson(response\u2026Data.UsersMe::class.java)");
                this.callback.c(usersMe);
                return;
            }
            // Every type not listed above lands here, including types 1, 2, 4, 6, 10, 11 and 13.
            // Only the mobilePushNotificationId string of a single PrinterNotification is passed
            // on, not the decoded object.
            default: {
                String response = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.callback, "$onSucceed");
                this.callback.c(((BackendData.PrinterNotification) new com.google.gson.Gson().fromJson(response, BackendData.PrinterNotification.class)).getMobilePushNotificationId());
                return;
            }
        }
    }
}
