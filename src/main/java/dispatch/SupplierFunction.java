/*
 * Calls one of thirty static no-argument methods in the Braze manager classes and returns the
 * result unchanged, chosen by kind. The instance holds only kind, so each call depends only on
 * that value and the callee.
 */
package dispatch;

import com.braze.managers.n0_2;
import com.braze.managers.s0_2;
import com.braze.managers.s_2;

import kotlin.jvm.functions.Function0;

public final class SupplierFunction implements Function0 {
    public final int kind;

    public SupplierFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases are grouped by callee class: 0 to 11 call m, 12 and 13 call n_2, 14 and 15
                // call n0_2, 16 to 18 call o_2, p_2 and q_2, 19 to 23 call r_2, 24 calls s_2, and
                // 25 onward call s0_2.
                return com.braze.managers.m.i();
            case 1:
                return com.braze.managers.m.e();
            case 2:
                return com.braze.managers.m.E();
            case 3:
                return com.braze.managers.m.A();
            case 4:
                return com.braze.managers.m.D();
            case 5:
                return com.braze.managers.m.x();
            case 6:
                return com.braze.managers.m.j();
            case 7:
                return com.braze.managers.m.v();
            case 8:
                return com.braze.managers.m.k();
            case 9:
                return com.braze.managers.m.l();
            case 10:
                return com.braze.managers.m.m();
            case 11:
                return com.braze.managers.m.s();
            case 12:
                return com.braze.managers.n_2.c();
            case 13:
                return com.braze.managers.n_2.d();
            case 14:
                return n0_2.a();
            case 15:
                return n0_2.b();
            case 16:
                return com.braze.managers.o_2.a();
            case 17:
                return com.braze.managers.p_2.a();
            case 18:
                return com.braze.managers.q_2.a();
            case 19:
                return com.braze.managers.r_2.m();
            case 20:
                return com.braze.managers.r_2.j();
            case 21:
                return com.braze.managers.r_2.b();
            case 22:
                return com.braze.managers.r_2.c();
            case 23:
                return com.braze.managers.r_2.e();
            case 24:
                return s_2.a();
            case 25:
                return s0_2.j();
            case 26:
                return s0_2.h();
            case 27:
                return s0_2.d();
            case 28:
                return s0_2.e();
            default:
                // Any kind outside 0 to 28, including a negative one, reaches s0_2.f.
                return s0_2.f();
        }
    }
}
