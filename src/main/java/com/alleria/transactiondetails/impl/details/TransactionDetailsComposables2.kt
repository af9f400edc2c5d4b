package com.alleria.transactiondetails.impl.details

import androidx.compose.runtime.CompositionLocalMap as w0_2
import com.alleria.wallet.savings.impl.landing.SavingsLandingContentPreview
import com.alleria.wallet.savings.impl.landing.SavingsLandingScreenPreview
import g0.i0_2
import androidx.compose.ui.layout.MeasurePolicy as L_2
import app.ui2.h0_2
import app.ui2.k0_2
import app.ui2.t0
import app.ui3.C2_2
import app.ui3.T3_2
import app.ui3.p4_2
import w0.d0_2

/**
 * Each instance runs one fixed body picked by type. Types 0 to 21 draw small pieces of UI or
 * previews, 22 produces a saveable value, and 23 and above store a handler into one field of an
 * ik.t_2.
 */
class TransactionDetailsComposables : Om.n_2<Any?, Any?, Any?> {
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * flags is neither stored nor read, so only type decides the body.
     */
    constructor(flags: Int, type: Int) {
        this.type = type
    }

    /**
     * No range check is made. 29, any larger value, or a negative type all land in the else
     * branch, which casts p1 to ik.t_2 and sets target.b.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (type) {
        // The preview branches 0, 7, 8, 15 and 16 ignore p2 and always pass C(1).
        0 -> {
            val composer = p1 as A0.m
            TransactionDetailsPreview(composer, A0.c_2.C(1))
            zm.A_2.a
        }

        1 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            // Every drawing branch uses this check: shouldCompose is false only when the low two
            // bits of changed are 2. For example, changed = 10 gives 10 and 3 = 2, so false.
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                // Passes 40 to the same call to which branch 6 passes 30.
                val imageModifier: M0.s_2 = androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 40f)
                t0.a(
                    h0_2.b(2131231177, 0, composerImpl), k0_2.d(composerImpl, 2131886591), imageModifier,
                    null, null, 0.0f, null, composerImpl, 384, 120
                )
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        2 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                val modifier = M0.p_2.b
                val fullWidthModifier: M0.s_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val backgroundColor = F5.e_2.b(composerImpl)
                // spacing is used twice: once passed to n0.f_2.a for the background, and once as
                // the width of the element placed after the icon. Changing it moves both.
                val spacing = 16f
                val cardModifier: M0.s_2 =
                    androidx.compose.foundation.a_2.b(fullWidthModifier, backgroundColor, n0.f_2.a(spacing))
                val boxPolicy: L_2 = g0.o_2.d(M0.d_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: w0_2 = composerImpl.n()
                val materializedBoxModifier: M0.s_2 = M0.a_2.c(composerImpl, cardModifier)
                val nodeFactory = l1.j_2.b
                // The card box is opened here and the row inside it below. Both follow the same
                // order: measure policy, locals, key hash, then modifier.
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composerImpl, setLocals, boxLocals)
                val setKeyHash = l1.j_2.g
                // Stores the compound key hash on a newly inserted or moved node
                if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                    X4.v_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composerImpl, setModifier, materializedBoxModifier)
                val rowModifier: M0.s_2 = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 24f
                )
                val verticalAlignment = M0.d_2.k
                val rowPolicy: i0_2 = g0.h0_2.a(g0.i_2.a, verticalAlignment, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals: w0_2 = composerImpl.n()
                val materializedRowModifier: M0.s_2 = M0.a_2.c(composerImpl, rowModifier)
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composerImpl, setMeasurePolicy, rowPolicy)
                A0.c_2.y(composerImpl, setLocals, rowLocals)
                if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                    X4.v_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                A0.c_2.y(composerImpl, setModifier, materializedRowModifier)
                // Inside the row the order is icon, then the spaced element, then the full-width
                // text.
                d0_2.a(h0_2.b(2131231073, 0, composerImpl), null, null, F5.e_2.m(composerImpl), composerImpl, 48, 4)
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, spacing))
                val textModifier: M0.s_2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                T3_2.e(
                    k0_2.d(composerImpl, 2131886783), textModifier, 0L, null, 0, 0, null, null, null, null,
                    composerImpl, 48, 1020
                )
                // The first q(true) pairs with the row's Y() and the second with the box's, so
                // their order must match the order in which the groups were opened.
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        3 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                // The loading flag is fixed to false here, while the full screen passes
                // state.isLoading.
                o6.g_2.i(androidx.compose.foundation.layout.c_2.c, false, null, composerImpl, 6, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        4 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                t0.a(h0_2.b(2131231292, 0, composerImpl), null, null, null, null, 0.0f, null, composerImpl, 48, 124)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        5 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                val iconModifier: M0.s_2 = androidx.compose.foundation.layout.c_2.e(M0.p_2.b, 20f)
                d0_2.a(
                    h0_2.b(2131231141, 0, composerImpl), k0_2.d(composerImpl, 2131887950), iconModifier,
                    T0.u_2.h, composerImpl, 3456, 0
                )
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        6 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                val imageModifier: M0.s_2 = androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 30f)
                t0.a(h0_2.b(2131231093, 0, composerImpl), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        7 -> {
            val composer = p1 as A0.m
            SavingsLandingScreenPreview(composer, A0.c_2.C(1))
            zm.A_2.a
        }

        8 -> {
            val composer = p1 as A0.m
            SavingsLandingContentPreview(composer, A0.c_2.C(1))
            zm.A_2.a
        }

        9 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                // Branches 9, 10 and 17 have identical bodies.
                o6.g_2.i(null, false, null, composerImpl, 0, 7)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        10 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                o6.g_2.i(null, false, null, composerImpl, 0, 7)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        11 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                // Branches 11 to 14 and 18 to 21 have identical bodies, so a change to one does
                // not reach the others.
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        12 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        13 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        14 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        15 -> {
            val composer = p1 as A0.m
            gd.a_2.b(composer, A0.c_2.C(1))
            zm.A_2.a
        }

        16 -> {
            val composer = p1 as A0.m
            C2_2.a(composer, A0.c_2.C(1))
            zm.A_2.a
        }

        17 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                o6.g_2.i(null, false, null, composerImpl, 0, 7)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        18 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        19 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        20 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        21 -> {
            val composer = p1 as A0.m
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as A0.t_2
            if (composerImpl.L(forceFlag, shouldCompose)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(M0.p_2.b, 20f), composerImpl, 6)
            } else {
                composerImpl.O()
            }
            zm.A_2.a
        }

        // Saver: stores the saveable form of the value
        22 -> {
            // p1 is otherwise unused, but this cast still throws ClassCastException when p1 is not
            // a J0.b_2.
            p1 as J0.b_2
            val value = p2 as ik.h_2
            // Unlike every other branch, this one returns the result of c() instead of Unit.
            value.c()
        }

        23 -> {
            // Branches 23 to 28 and else differ only in the field written: g, h, i, j, k, a, then
            // b.
            val target = p1 as ik.t_2
            // The nullable cast lets p2 be null, and null is then stored as the handler.
            val handler = p2 as Om.k_2<*, *>?
            target.g.setValue(handler)
            zm.A_2.a
        }

        24 -> {
            val target = p1 as ik.t_2
            val handler = p2 as Om.k_2<*, *>?
            target.h.setValue(handler)
            zm.A_2.a
        }

        25 -> {
            val target = p1 as ik.t_2
            val handler = p2 as Om.k_2<*, *>?
            target.i.setValue(handler)
            zm.A_2.a
        }

        26 -> {
            val target = p1 as ik.t_2
            val handler = p2 as Om.k_2<*, *>?
            target.j.setValue(handler)
            zm.A_2.a
        }

        27 -> {
            val target = p1 as ik.t_2
            val handler = p2 as Om.k_2<*, *>?
            target.k.setValue(handler)
            zm.A_2.a
        }

        28 -> {
            val target = p1 as ik.t_2
            val handler = p2 as Om.k_2<*, *>?
            target.a.setValue(handler)
            zm.A_2.a
        }

        else -> {
            val target = p1 as ik.t_2
            val handler = p2 as Om.k_2<*, *>?
            target.b.setValue(handler)
            zm.A_2.a
        }
    }
}
