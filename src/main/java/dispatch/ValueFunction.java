/*
 * Defers one of seven operations on a stored object: kind 1 returns the object itself, kind 0
 * passes it to b0_2.a, kind 2 to the requests c_2.a, kinds 3 to 5 to the support d_2.c, d and a,
 * and any other kind to d_2.b.
 */
package dispatch;

import com.braze.managers.b0_2;

import kotlin.jvm.functions.Function0;

public final class ValueFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ValueFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No cast is made here, so the stored object reaches each callee as a plain Object
        // whatever its runtime type.
        switch (this.kind) {
            case 0:
                return b0_2.a(this.target);
            case 1:
                return this.target;
            case 2:
                return com.braze.requests.c_2.a(this.target);
            case 3:
                return com.braze.support.d_2.c(this.target);
            case 4:
                return com.braze.support.d_2.d(this.target);
            case 5:
                return com.braze.support.d_2.a(this.target);
            default:
                return com.braze.support.d_2.b(this.target);
        }
    }
}
