/*
 * API wrapper that sends TelemetryEvent data as write calls through ApiBase, using one static Api
 * definition built at class load.
 */
package telemetry;

import app.delegate.DelegatingAdapter;

import android.content.Context;

import apiclient.ApiBase;
import app.threading.CallbackRegistry;
import app.threading.MainThreadHandler;

import apis.Api;

import builders.StatementDivider;

import calls.RequestBuilder;

import clients.TelemetryEvent;

import app.common.AppUtils;

import featuresets.TelemetryFeatures;

import items.SearchItem;

import tasks.PendingTask;

public final class ClientTelemetryApi extends ApiBase {

    public static final Api API;

    static {
        // The static API descriptor is built once, from an AppUtils and a StatementDivider, under
        // the name ClientTelemetry.API.
        AppUtils appUtils = new AppUtils(4);
        StatementDivider statementDivider = new StatementDivider(4);
        API = new Api("ClientTelemetry.API", statementDivider, appUtils);
    }

    public ClientTelemetryApi(Context context, Api api, CallbackRegistry callbackRegistry, MainThreadHandler mainThreadHandler) {
        super(context, api, callbackRegistry, mainThreadHandler);
    }

    public final PendingTask sendTelemetry(TelemetryEvent telemetryData) {
        RequestBuilder builder = RequestBuilder.newBuilder();
        // Each request declares the single telemetry feature and turns off autoResolve;
        // DelegatingAdapter wraps the event as the call body.
        builder.features = new SearchItem[]{TelemetryFeatures.TELEMETRY_FEATURE};
        builder.autoResolve = false;
        builder.call = new DelegatingAdapter(telemetryData, 5);
        return doWrite(2, builder.build());
    }
}
