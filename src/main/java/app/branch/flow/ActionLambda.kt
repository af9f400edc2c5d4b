/*
 * Runs one of several unrelated actions chosen by switchIndex, using up to three captured values:
 * receiver, argument and extra. Each branch casts those values to the types it needs, so an index
 * paired with the wrong values fails with ClassCastException. Any index other than 0 to 8 runs the
 * last branch.
 */
package app.branch.flow

import android.view.View
import java.util.NoSuchElementException
import app.ui2.Q6_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

// Zero-argument callback whose behaviour is selected by switchIndex.
class ActionLambda(val receiver: Any?, val argument: Any?, val extra: Any?, val switchIndex: Int) : Function0<Any?> {

    /**
     * Selects branch 0 and keeps composer, change list and state; scope is accepted but not
     * stored.
     */
    constructor(composer: t_2, changeList: B0.a_2, state: Q0_2, scope: g0_2) : this(composer, changeList, state, 0)

    override fun invoke(): Any? {
        when (switchIndex) {
            5 -> {
            // The result stays null when K0.e_2.K0 yields nothing; otherwise an o.w equal to 0L is
            // reported through f0.a_2.c before b1 is mapped through h.
            val e = this.receiver as l0.e_2
            val b1 = l0.e_2.K0(e, this.argument as l1.e0_2, this.extra as ge.l)
            var result: S0.b_2? = null
            if (b1 != null) {
                val o = e.o
                if (J1.l.a(o.w, 0L)) {
                    f0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                result = b1.h(o.O0(b1, o.w) xor -0x7fffffff80000000L)
            }
            return result
        }
            1 -> {
            val list = this.receiver as List<*>
            val n = this.argument as P1.n_2
            val a = n.a
            // Each item's B() is called, and only P1.h_2 results get their h.b callback, fed a
            // P1.c_2 built from a2.b and a.b(a2); a.a runs once after the loop.
            for (item in list) {
                val next = (item as j1.K_2).B()
                val h = next as? P1.h_2
                if (h != null) {
                    val a2 = h.a
                    val g = a.b(a2)
                    val element = P1.c_2(a2.b, g)
                    h.b.invoke(element)
                }
                n.f.add(h)
            }
            a.a(this.extra as P1.H_2)
            return Unit
        }
            // extra is invoked on every call, so the int handed to k0.q_2 is read at that moment.
            4 -> return k0.q_2((this.receiver as h0_2).value as Om.p_2, (this.argument as h0_2).value as (Any?) -> Any?, ((this.extra as () -> Any?).invoke() as Number).toInt())
            8 -> {
            val f1 = this.receiver as w0.f1_2
            // so.x_2.w runs only when f1.c.d accepts Hidden, and T then registers extra through
            // w0.w0_2.
            if ((f1.c.d as (Any?) -> Any?).invoke(w0.g1_2.Hidden) as Boolean) {
                so.x_2.w(this.argument as so.v_2, null, w0.p_2(f1, null, 6), 3).T(w0.w0_2(f1, this.extra as () -> Unit, 0))
            }
            return Unit
        }
            2 -> {
            val v = this.receiver as c0.v_2
            val s = v.s
            // Works from the end of s's vector: a pass stops when the vector is empty or the last
            // entry's non-null result fails v.M0, and otherwise removes that entry and resumes it
            // with Unit. With entries A, B, C where C yields null, B passes and A fails, C and B
            // are resumed and A stays.
            while (true) {
                val a2 = s.a as C0.e_2
                var c2 = a2.c
                if (c2 == 0) {
                    break
                }
                if (c2 == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                c2--
                val b1 = (a2.a[c2] as c0.u_2).a.invoke() as S0.b_2?
                if (b1 != null && !v.M0(b1, v.w)) {
                    break
                }
                val a3 = s.a as C0.e_2
                (a3.k(a3.c - 1) as c0.u_2).b.resumeWith(Unit)
            }
            if (v.u) {
                val b1 = v.L0()
                // u is cleared only when L0 yields a value that passes M0 against v.w.
                if (b1 != null && v.M0(b1, v.w)) {
                    v.u = false
                }
            }
            (this.argument as c0.d1_2).e = c0.v_2.K0(v, this.extra as c0.r_2)
            return Unit
        }
            6 -> {
            val view: View = this.receiver as m1.a_2
            // Both registrations are undone: the attach-state listener on the view and extra in
            // the collection Q6_2.c gives for that view.
            view.removeOnAttachStateChangeListener(this.argument as graphics.W0_2)
            val listener = this.extra as graphics.X0_2
            Q6_2.c(view).a.remove(listener)
            return Unit
        }
            0 -> {
            val composer = this.receiver as t_2
            val changeListWriter = composer.L
            val a = this.argument as B0.a_2
            val q = this.extra as Q0_2
            val previousChangeList = changeListWriter.b
            // Swaps in the given change list and state, restoring the previous ones on the way out.
            try {
                // Each saved field gets its own finally, restored innermost first, so the writer's
                // b and e and the composer's F, n and u return to their old values even when the
                // body throws.
                changeListWriter.b = a
                val previousState = composer.F
                val previousN = composer.n
                val previousU = composer.u
                composer.n = null
                composer.u = null
                try {
                    composer.F = q
                    val previousE = changeListWriter.e
                    try {
                        changeListWriter.e = false
                        throw NullPointerException()
                    } finally {
                        changeListWriter.e = previousE
                    }
                } finally {
                    composer.F = previousState
                    composer.n = previousN
                    composer.u = previousU
                }
            } finally {
                changeListWriter.b = previousChangeList
            }
        }
            7 -> {
            so.x_2.w(this.receiver as so.v_2, null, jk.l(this.argument as h0_2, this.extra as s0.H_2, null, 5), 1)
            return Unit
        }
            3 -> {
            val value = (this.receiver as K_2).value as LazyListScope
            val w = this.argument as LazyListState
            val f = Bi.f_2((w.d.e as j0.y_2).value as Um.g_2, value)
            return i0.h_2(w, value, this.extra as i0.b_2, f)
        }
            else -> {
            // Returns true whether or not f1.c.d accepts Expanded.
            if (((this.receiver as w0.f1_2).c.d as (Any?) -> Any?).invoke(w0.g1_2.Expanded) as Boolean) {
                so.x_2.w(this.argument as so.v_2, null, w0.p_2(this.extra as w0.f1_2, null, 7), 3)
            }
            return true
        }
        }
    }
}
