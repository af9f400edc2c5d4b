/*
 * Binder client for a remote telemetry service: it names the service interface and start action,
 * requires authentication, advertises the telemetry features and builds its connection bundle from
 * ClientSettings. asInterface turns the service binder into a TelemetryServiceProxy.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import clients.ClientSettings;
import clients.GmsClient;

import featuresets.TelemetryFeatures;

import items.SearchItem;

import listeners.Listener;

import publishing.EventPublisher;

public final class ClientTelemetryClient extends GmsClient {
    public final ClientSettings clientSettings;

    public ClientTelemetryClient(Context context, Looper looper, EventPublisher eventPublisher, ClientSettings clientSettings, Listener listener, Listener listener2) {
        // The fixed 270 and both listeners go straight to GmsClient; only clientSettings is kept
        // here, for createServiceBundle.
        super(context, looper, 270, eventPublisher, listener, listener2);
        this.clientSettings = clientSettings;
    }

    @Override
    public final Bundle createServiceBundle() {
        Bundle bundle = new Bundle();
        String api = this.clientSettings.api;
        // The api key is added only when clientSettings.api is non-null; otherwise an empty bundle
        // goes out.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final int getMinVersion() {
        return 203400000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local object that is already a TelemetryServiceProxy is reused as is; anything else,
        // including null from queryLocalInterface, gets a new proxy around the binder.
        return !(queryLocalInterface instanceof TelemetryServiceProxy) ? new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1) : (TelemetryServiceProxy) queryLocalInterface;
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }

    @Override
    public final SearchItem[] getFeatures() {
        return TelemetryFeatures.TELEMETRY_FEATURES;
    }
}
