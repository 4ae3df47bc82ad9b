/*
 * Volley hands a request's outcome to one of two methods here. onResponse parses the body string
 * with Gson into a class chosen by type. onErrorResponse maps the failure to a single ApiError.
 * PortalRepository builds separate instances for success (type 0, SuccessCallback for updates) and
 * for failure (types 1 and 2). The wrapped callback is the only output, and neither method returns
 * a value.
 */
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
    /**
     * The single consumer for both paths. On success it receives a decoded BackendData object or
     * an id string, and on failure an ApiError, so the caller must supply a function that accepts
     * what the chosen type produces.
     */
    public final Function1 callback;

    /**
     * Nothing is validated here. A null callback is caught only later, by checkNotNullParameter in
     * whichever handler runs.
     */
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
        // result only records whether a callback already fired for a reported status. It is a Unit
        // rather than a boolean but serves purely as a flag.
        Unit result = null;
        // Each of the eight branches holds its own copy of the same mapping. A change to the
        // status ranges must be made in all of them, or types will start reporting the same
        // failure differently.
        switch (this.type) {
            case 1: {
                // These checks throw NullPointerException when repository or callback is null,
                // before the error is examined.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                // A null error and an error without a response are handled the same way: both
                // count as having no response.
                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                // ServerError is the starting value, so statuses 500 to 599 leave it unchanged.
                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    // Boundaries: 399 becomes InvalidResponse, 499 InvalidAccessToken, 500 and 599
                    // stay ServerError, and 600 becomes InvalidResponse.
                    int statusCode = networkResponse.statusCode;
                    // 400 to 499 is reported as an access token problem. Any status outside 400 to
                    // 599 counts as an invalid response.
                    if (400 <= statusCode && statusCode < 500) {
                        // Every 4xx status, such as 400, 403 or 429, reaches the callback as the
                        // same InvalidAccessToken that a 401 produces.
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    // The callback runs synchronously. An exception it throws leaves
                    // onErrorResponse before result is set, so the NoNetworkConnection fallback
                    // does not run either.
                    this.callback.invoke(apiError);
                    // result is set only when a status was reported, so it stays null only when
                    // there was no response.
                    result = Unit.INSTANCE;
                }
                // Falls back to NoNetworkConnection when nothing was reported above, so callback
                // fires once on either path.
                if (result == null) {
                    // Both this return and the one below leave the method. Cases never fall
                    // through into each other, so only this branch's mapping applies.
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            // Same status mapping as type 1. Types 1, 2, 4, 6, 10, 11 and 13 differ only in their
            // case label.
            case 2: {
                // Mode 2 is the failure listener that PortalRepository.updatePushNotification
                // creates. Its onFailed receives the ApiError produced here, including for
                // activation requests.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 4: {
                // Trace: a 429 lies in 400 to 499, so the callback gets InvalidAccessToken, result
                // becomes Unit, and the NoNetworkConnection fallback is skipped.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 6: {
                // Trace: a null volleyError gives a null networkResponse, so the status block is
                // skipped. result stays null and the callback gets NoNetworkConnection exactly
                // once.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 10: {
                // Trace: status 100 is below 400 and outside 500 to 599, so apiError becomes
                // InvalidResponse before the callback runs.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 11: {
                // Trace: 500 fails the first test and passes the second, so apiError keeps its
                // starting value, ServerError.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            case 13: {
                // Trace: a 600 is outside both ranges, so it becomes InvalidResponse, the same as
                // a 200 would.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
            // Any type not listed above, including the success-only types, maps failures the same
            // way.
            default: {
                // Trace: a type 0 listener given a 401 lands here; 401 lies in 400 to 499, so its
                // callback gets InvalidAccessToken.
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onFailed");
                Objects.toString(volleyError);

                NetworkResponse networkResponse = volleyError != null ? volleyError.networkResponse : null;

                ApiError apiError = ApiError.ServerError;
                if (networkResponse != null) {
                    int statusCode = networkResponse.statusCode;
                    if (400 <= statusCode && statusCode < 500) {
                        apiError = ApiError.InvalidAccessToken;
                    } else if (!(500 <= statusCode && statusCode < 600)) {
                        apiError = ApiError.InvalidResponse;
                    }
                    this.callback.invoke(apiError);
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    this.callback.invoke(ApiError.NoNetworkConnection);
                    return;
                }
                return;
            }
        }
    }

    /**
     * obj must be a String, or the cast fails before any callback runs. Each listed type passes
     * its decoded BackendData object to callback.
     */
    @Override // Response.Listener
    public void onResponse(Object obj) {
        // Every branch builds a new Gson for each response, so no parsing state is shared between
        // calls.
        switch (this.type) {
            case 0: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Gson returns null for an empty body, and the check below turns that into a
                // NullPointerException before the callback runs. A malformed body throws
                // JsonSyntaxException from fromJson instead.
                BackendData.PrinterNotifications printerNotifications = new com.google.gson.Gson().fromJson(response, BackendData.PrinterNotifications.class);

                // The label is only the message text of the exception thrown when the decode
                // yields null.
                Intrinsics.checkNotNullExpressionValue(printerNotifications, "printerNotifications");
                this.callback.invoke(printerNotifications);
                return;
            }
            // Type 3 decodes DeviceGroups with default Gson naming, so JSON keys must match the
            // Java field names exactly; a field deliveryDate would be read from the key
            // deliveryDate.
            case 3: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                BackendData.DeviceGroups deviceGroups = new com.google.gson.Gson().fromJson(response, BackendData.DeviceGroups.class);

                Intrinsics.checkNotNullExpressionValue(deviceGroups, "deviceGroups");
                this.callback.invoke(deviceGroups);
                return;
            }
            // Type 5 is the Devices counterpart of type 3, with the same default naming and the
            // same null check.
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
                // The builder is rebuilt for every response. Keys that match no field are skipped,
                // and fields with no matching key keep their default values.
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
                // A body whose keys use lower camel case does not fail here: every field of
                // ProductionFlowConfirmation just keeps its default value.
                BackendData.ProductionFlowConfirmation productionFlowConfirmation = builder.create().fromJson(response, BackendData.ProductionFlowConfirmation.class);

                Intrinsics.checkNotNullExpressionValue(productionFlowConfirmation, "gson.fromJson(response, \u2026Confirmation::class.java)");
                this.callback.invoke(productionFlowConfirmation);
                return;
            }
            case 9: {
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(this.repository, "this$0");
                Intrinsics.checkNotNullParameter(this.callback, "$onSucceed");
                // Type 9 decodes UsersMe with default naming. As in the other typed branches, a
                // null result throws before the callback runs.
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
                // An empty body decodes to null, and the getter call on it then throws
                // NullPointerException. A decoded object with no id passes null to the callback,
                // since the id itself is not checked.
                this.callback.invoke(((BackendData.PrinterNotification) new com.google.gson.Gson().fromJson(response, BackendData.PrinterNotification.class)).getMobilePushNotificationId());
                return;
            }
        }
    }
}
