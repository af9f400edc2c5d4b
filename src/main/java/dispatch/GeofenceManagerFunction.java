/*
 * Binds one BrazeGeofenceManager to a kind so that a static accessor can run later as a Function0:
 * kinds 0, 1 and 2 call n, a and p with the manager, and every other kind calls r.
 */
package dispatch;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerFunction implements Function0 {
    public final int kind;
    public final BrazeGeofenceManager manager;

    public GeofenceManagerFunction(BrazeGeofenceManager brazeGeofenceManager, int i) {
        this.kind = i;
        this.manager = brazeGeofenceManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.n(this.manager);
            case 1:
                return BrazeGeofenceManager.a(this.manager);
            case 2:
                return BrazeGeofenceManager.p(this.manager);
            default:
                return BrazeGeofenceManager.r(this.manager);
        }
    }
}
