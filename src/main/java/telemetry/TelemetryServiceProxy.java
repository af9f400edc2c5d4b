/*
 * Binder proxy type that ClientTelemetryClient.asInterface creates and recognizes by its type.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.y_2;

public final class TelemetryServiceProxy extends y_2 {

    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
