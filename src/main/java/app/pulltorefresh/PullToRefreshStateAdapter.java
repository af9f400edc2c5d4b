/*
 * Adapts a Z.c_2 to the n_2 interface. A static L3.l is built once from o_2.c and d_2.e, and
 * snapTo forwards a target value to the wrapped object's e.
 */
package app.pulltorefresh;

import app.pulltorefresh.d_2;
import app.pulltorefresh.n_2;
import app.pulltorefresh.o_2;

import kotlin.Unit;
public final class PullToRefreshStateAdapter implements n_2 {

    public static final L3.l converter;
    public final Z.c_2 animatable;

    static {
        d_2 initial = d_2.e;
        L3.l baseSaver = J0.o_2.a;
        converter = new L3.l(8, o_2.c, initial);
    }

    public PullToRefreshStateAdapter(Z.c_2 animatable) {
        this.animatable = animatable;
    }

    /**
     * Passes the suspend marker straight through when e suspends, else returns unit Unit.a.
     */
    public final Object snapTo(float f, Fm.i_2 aVar) {
        // The float is boxed because e takes an Object, and the caller's continuation is passed
        // first.
        Object objE = this.animatable.e(aVar, new Float(f));
        if (objE == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objE;
        }
        return Unit.a;
    }
}
