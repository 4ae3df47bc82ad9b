/*
 * Describes how to bind Google Play services' client telemetry service for the ServiceClient base
 * class. It supplies the interface descriptor and the start action, turns the returned IBinder
 * into a ServiceStub, and reports the required features and extra arguments. The ApiOptions passed
 * in are kept for building those arguments.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.request.ConnectionCallbacks;
import app.request.OnConnectionFailedListener;

import app.service.ApiOptions;
import app.service.Credentials;
import app.service.ServiceClient;

import app.feature.Feature;

import app.telemetryfeatures.TelemetryFeatures;

public final class TelemetryService extends ServiceClient {

    public final ApiOptions clientSettings;

    public TelemetryService(Context context, Looper looper, Credentials credentials, ApiOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, credentials, connectionCallbacks, onConnectionFailedListener);
        this.clientSettings = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        ServiceStub service;
        // A null binder yields a null interface, not an exception.
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the in-process implementation when one exists. In that
            // case it is reused directly; otherwise the binder is wrapped in a new ServiceStub
            // proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (localInterface instanceof ServiceStub) {
                service = (ServiceStub) localInterface;
            } else {
                service = new ServiceStub(binder);
            }
        }
        return service;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final Bundle getExtraArgs() {
        ApiOptions clientSettings = this.clientSettings;

        // Throws NullPointerException when the client was built with null options.
        clientSettings.getClass();
        Bundle bundle = new Bundle();
        String api = clientSettings.api;
        // The "api" key is only added when set, so the bundle may be empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or local-interface lookup
        // never finds a match.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
