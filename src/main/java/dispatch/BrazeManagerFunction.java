/*
 * Calls one of thirty static no-argument accessors and returns the result, with kind, fixed at
 * construction, choosing which one. Cases 0 to 10 call BrazeGeofenceManager, 11 to 15 call through
 * a Companion reference, 16 calls a_2, 17 to 21 call a0_2, 22 calls b_2, and 23 onward call b0_2.
 * Any kind outside 0 to 28, including a negative one, falls to the default b0_2.e. The instance
 * holds nothing except kind, so the result depends only on that choice and the callee.
 */
package dispatch;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.a0_2;
import com.braze.managers.b0_2;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerFunction implements Function0 {
    /**
     * Must be one of the case numbers below to reach a specific accessor; any other value silently
     * uses the default.
     */
    public final int kind;

    public BrazeManagerFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.t();
            case 1:
                return BrazeGeofenceManager.e();
            case 2:
                return BrazeGeofenceManager.l();
            case 3:
                return BrazeGeofenceManager.v();
            case 4:
                return BrazeGeofenceManager.w();
            case 5:
                return BrazeGeofenceManager.f();
            case 6:
                return BrazeGeofenceManager.h();
            case 7:
                return BrazeGeofenceManager.g();
            case 8:
                return BrazeGeofenceManager.i();
            case 9:
                return BrazeGeofenceManager.u();
            case 10:
                return BrazeGeofenceManager.o();
            case 11:
                return ((BrazeGeofenceManager.Companion) null).h();
            case 12:
                return ((BrazeGeofenceManager.Companion) null).a();
            case 13:
                return ((BrazeGeofenceManager.Companion) null).b();
            case 14:
                return ((BrazeGeofenceManager.Companion) null).c();
            case 15:
                return ((BrazeGeofenceManager.Companion) null).f();
            case 16:
                return com.braze.managers.a_2.b();
            case 17:
                return a0_2.i();
            case 18:
                return a0_2.j();
            case 19:
                return a0_2.b();
            case 20:
                return a0_2.e();
            case 21:
                return a0_2.d();
            case 22:
                return com.braze.managers.b_2.b();
            case 23:
                // b0_2.c returns a primitive boolean, which is boxed with Boolean.valueOf because
                // invoke must return an Object; case 28 does the same for b0_2.d.
                return Boolean.valueOf(b0_2.c());
            case 24:
                return b0_2.f();
            case 25:
                return b0_2.g();
            case 26:
                return b0_2.h();
            case 27:
                return b0_2.i();
            case 28:
                return Boolean.valueOf(b0_2.d());
            default:
                return b0_2.e();
        }
    }
}
