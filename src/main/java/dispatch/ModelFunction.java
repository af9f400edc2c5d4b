/*
 * Defers one static r_2 helper on a bound model: kinds 0 to 3 call b, c, d and e, and any other
 * kind calls a. The result is returned unchanged.
 */
package dispatch;

import kotlin.jvm.functions.Function0;

public final class ModelFunction implements Function0 {
    public final int kind;
    public final com.braze.models.l model;

    public ModelFunction(com.braze.models.l model, int i) {
        this.kind = i;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.managers.r_2.b(this.model);
            case 1:
                return com.braze.managers.r_2.c(this.model);
            case 2:
                return com.braze.managers.r_2.d(this.model);
            case 3:
                return com.braze.managers.r_2.e(this.model);
            default:
                return com.braze.managers.r_2.a(this.model);
        }
    }
}
