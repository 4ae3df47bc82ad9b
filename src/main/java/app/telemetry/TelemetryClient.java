/*
 * Client for the ClientTelemetry API. A static EventBuilder describes the API once for the class.
 * The constructor binds that API with default options and the main-thread executor.
 * requestTelemetry wraps a TelemetryData in a ServiceRequest that needs the telemetry feature and
 * runs it through the base class execute.
 */
package app.telemetry;

import android.content.Context;

import app.api.EventBuilder;

import app.context.AppContext;

import app.printer.status.ApiClient;
import app.printer.status.MainThreadExecutor;

import app.feature.Feature;

import app.request.RequestBuilder;
import app.request.ServiceRequest;

import app.service.ApiOptions;
import app.service.TelemetryData;

import app.telemetryfeatures.TelemetryFeatures;

import app.tasks.Task;

public final class TelemetryClient extends ApiClient {

    public static final EventBuilder API;

    static {
        AppContext appContext = new AppContext(26);
        ClientBuilder clientBuilder = new ClientBuilder(0);
        API = new EventBuilder("ClientTelemetry.API", clientBuilder, appContext);
    }

    public TelemetryClient(Context context) {
        super(context, API, ApiOptions.defaultOptions, MainThreadExecutor.instance);
    }

    public final Task requestTelemetry(TelemetryData telemetryData) {
        RequestBuilder builder = new RequestBuilder();

        // The request declares that the remote side must offer this feature.
        builder.features = new Feature[]{TelemetryFeatures.TELEMETRY_FEATURE};
        builder.autoResolve = false;

        // The ConnectionManager carries the data to submit and is the call the request runs.
        builder.call = new ConnectionManager(0, telemetryData);

        return execute(2, new ServiceRequest(builder, builder.features, false, builder.methodKey));
    }
}
