package app.printer;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.epson.port.backend.data.BackendData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A listener pair whose behaviour depends on type. onResponse() decodes a successful response string into
 * the BackendData class for that type and hands it to callback. onErrorResponse() turns a failed request into
 * one ApiError for callback.
 */
public final class PortalResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Both onErrorResponse() and onResponse() switch on this value. Any value not listed falls into the default branch,
     * so an unlisted type still produces a callback instead of an exception.
     */
    public final int type;
    public final PortalRepository repository;
    public final Function1 callback;

    public PortalResponseListener(PortalRepository repository, Function1 callback, int type) {
        this.type = type;
      this.repository = repository;
      this.callback = callback;
    }

    /**
     * Delivers exactly one ApiError to callback per failure. Every branch here runs the same
     * mapping, so type matters only in onResponse(). Example mapping: 401 or 404 gives InvalidAccessToken,
     * 503 keeps ServerError, 200 or 302 gives InvalidResponse, and no response at all gives
     * NoNetworkConnection.
     */
    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        Unit result = null;
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                // A null error and an error without a response are handled the same way: both
                // count as having no response.
                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                // ServerError is the starting value, so statuses 500 to 599 leave it unchanged.
                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    // 400 to 499 is reported as an access token problem. Any status outside 400 to
                    // 599 counts as an invalid response.
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    // result is set only when a status was reported, so it stays null only when
                    // there was no response.
                    result = Unit.INSTANCE;
                }
                // Falls back to NoNetworkConnection when nothing was reported above, so callback
                // fires once on either path.
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            // Same status mapping as type 1. Types 1, 2, 4, 6, 10, 11 and 13 differ only in their
            // case label.
            case 2:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse2 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError2 = ApiError.ServerError;
                if (networkResponse2 != null) {
                    int statusCode2 = networkResponse2.statusCode;
                    if (400 <= statusCode2 && statusCode2 < 500) {
                        apiError2 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode2 && statusCode2 < 600)) {
                        apiError2 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError2);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse3 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError3 = ApiError.ServerError;
                if (networkResponse3 != null) {
                    int statusCode3 = networkResponse3.statusCode;
                    if (400 <= statusCode3 && statusCode3 < 500) {
                        apiError3 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode3 && statusCode3 < 600)) {
                        apiError3 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError3);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse4 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError4 = ApiError.ServerError;
                if (networkResponse4 != null) {
                    int statusCode4 = networkResponse4.statusCode;
                    if (400 <= statusCode4 && statusCode4 < 500) {
                        apiError4 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode4 && statusCode4 < 600)) {
                        apiError4 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError4);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse5 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError5 = ApiError.ServerError;
                if (networkResponse5 != null) {
                    int statusCode5 = networkResponse5.statusCode;
                    if (400 <= statusCode5 && statusCode5 < 500) {
                        apiError5 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode5 && statusCode5 < 600)) {
                        apiError5 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError5);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse6 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError6 = ApiError.ServerError;
                if (networkResponse6 != null) {
                    int statusCode6 = networkResponse6.statusCode;
                    if (400 <= statusCode6 && statusCode6 < 500) {
                        apiError6 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode6 && statusCode6 < 600)) {
                        apiError6 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError6);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse7 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError7 = ApiError.ServerError;
                if (networkResponse7 != null) {
                    int statusCode7 = networkResponse7.statusCode;
                    if (400 <= statusCode7 && statusCode7 < 500) {
                        apiError7 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode7 && statusCode7 < 600)) {
                        apiError7 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError7);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            // Any type not listed above, including the success-only types, maps failures the same
            // way.
            default:
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse8 = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError8 = ApiError.ServerError;
                if (networkResponse8 != null) {
                    int statusCode8 = networkResponse8.statusCode;
                    if (400 <= statusCode8 && statusCode8 < 500) {
                        apiError8 = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode8 && statusCode8 < 600)) {
                        apiError8 = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError8);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
        }
    }

    /**
     * obj must be a String, or the cast fails before any callback runs. Each listed type passes
     * its decoded BackendData object to callback.
     */
    @Override // Response.Listener
    public void onResponse(Object obj) {
        switch (this.type) {
            case 0: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                BackendData.PrinterNotifications printerNotifications = new com.google.gson.Gson().fromJson(response, BackendData.PrinterNotifications.class);

                Intrinsics.checkNotNullExpressionValue(printerNotifications, "printerNotifications");
                this.callback.invoke(printerNotifications);
                return;
            }
            case 3: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                BackendData.DeviceGroups deviceGroups = new com.google.gson.Gson().fromJson(response, BackendData.DeviceGroups.class);

                Intrinsics.checkNotNullExpressionValue(deviceGroups, "deviceGroups");
                this.callback.invoke(deviceGroups);
                return;
            }
            case 5: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                BackendData.Devices devices = new com.google.gson.Gson().fromJson(response, BackendData.Devices.class);

                Intrinsics.checkNotNullExpressionValue(devices, "devices");
                this.callback.invoke(devices);
                return;
            }
            case 7: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Types 7 and 8 read JSON keys with the UPPER_CAMEL_CASE policy, unlike the other
                // types. For example, a field deliveryDate is read from the key DeliveryDate.
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                builder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE);
                BackendData.GeoLocationInformation geoLocationInformation = builder.create().fromJson(response, BackendData.GeoLocationInformation.class);

                Intrinsics.checkNotNullExpressionValue(geoLocationInformation, "gson.fromJson(response, \u2026nInformation::class.java)");
                this.callback.invoke(geoLocationInformation);
                return;
            }
            case 8: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Uses the same capitalised key naming as type 7.
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                builder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE);
                BackendData.ProductionFlowConfirmation productionFlowConfirmation = builder.create().fromJson(response, BackendData.ProductionFlowConfirmation.class);

                Intrinsics.checkNotNullExpressionValue(productionFlowConfirmation, "gson.fromJson(response, \u2026Confirmation::class.java)");
                this.callback.invoke(productionFlowConfirmation);
                return;
            }
            case 9: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                BackendData.UsersMe usersMe = new com.google.gson.Gson().fromJson(response, BackendData.UsersMe.class);

                Intrinsics.checkNotNullExpressionValue(usersMe, "Gson().fromJson(response\u2026Data.UsersMe::class.java)");
                this.callback.invoke(usersMe);
                return;
            }
            // Every type not listed above lands here, including types 1, 2, 4, 6, 10, 11 and 13.
            // Only the mobilePushNotificationId string of a single PrinterNotification is passed
            // on, not the decoded object.
            default: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                this.callback.invoke(((BackendData.PrinterNotification) new com.google.gson.Gson().fromJson(response, BackendData.PrinterNotification.class)).getMobilePushNotificationId());
                return;
            }
        }
    }
}
