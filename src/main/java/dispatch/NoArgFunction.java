/*
 * Calls one of thirty static methods and returns the result, chosen by kind. Cases 0 to 2 call
 * b0_2, 3 and 4 call f_2 and g_2, 5 to 14 call h_2, 15 and 16 call i_2, 17 calls k_2, 18 calls
 * l0_2, and 19 onward call m. Any kind outside 0 to 28 falls to m.h. The instance holds only kind.
 */
package dispatch;

import com.braze.managers.b0_2;
import com.braze.managers.l0_2;

import kotlin.jvm.functions.Function0;

public final class NoArgFunction implements Function0 {
    public final int kind;

    public NoArgFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b0_2.b();
            case 1:
                return b0_2.j();
            case 2:
                return b0_2.k();
            case 3:
                // Cases 3, 4 and 6 pass a literal null argument, because this class stores no
                // object to pass.
                return com.braze.managers.f_2.b(null);
            case 4:
                return com.braze.managers.g_2.c(null);
            case 5:
                return com.braze.managers.h_2.d();
            case 6:
                // The cast on null only picks which b overload of h_2 is called; the argument is
                // still null.
                return com.braze.managers.h_2.b((com.braze.managers.d_2) null);
            case 7:
                return com.braze.managers.h_2.b();
            case 8:
                return com.braze.managers.h_2.c();
            case 9:
                return com.braze.managers.h_2.l();
            case 10:
                return com.braze.managers.h_2.k();
            case 11:
                return com.braze.managers.h_2.h();
            case 12:
                return com.braze.managers.h_2.i();
            case 13:
                return com.braze.managers.h_2.g();
            case 14:
                return com.braze.managers.h_2.f();
            case 15:
                return com.braze.managers.i_2.a();
            case 16:
                return com.braze.managers.i_2.b();
            case 17:
                return com.braze.managers.k_2.c();
            case 18:
                return l0_2.a();
            case 19:
                return com.braze.managers.m.t();
            case 20:
                return com.braze.managers.m.b();
            case 21:
                return com.braze.managers.m.y();
            case 22:
                return com.braze.managers.m.c();
            case 23:
                return com.braze.managers.m.a();
            case 24:
                return com.braze.managers.m.p();
            case 25:
                return com.braze.managers.m.q();
            case 26:
                return com.braze.managers.m.g();
            case 27:
                return com.braze.managers.m.r();
            case 28:
                return com.braze.managers.m.n();
            default:
                // The default also catches negative or out-of-range kinds, so a mistyped kind
                // quietly calls m.h.
                return com.braze.managers.m.h();
        }
    }
}
