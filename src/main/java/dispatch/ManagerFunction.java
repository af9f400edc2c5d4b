/*
 * Defers one static m accessor on a bound m instance: kind 0 calls c, kind 1 calls b, and any
 * other kind calls a.
 */
package dispatch;

import kotlin.jvm.functions.Function0;

public final class ManagerFunction implements Function0 {
    public final int kind;
    public final com.braze.managers.m manager;

    public ManagerFunction(com.braze.managers.m manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.managers.m.c(this.manager);
            case 1:
                return com.braze.managers.m.b(this.manager);
            default:
                return com.braze.managers.m.a(this.manager);
        }
    }
}
