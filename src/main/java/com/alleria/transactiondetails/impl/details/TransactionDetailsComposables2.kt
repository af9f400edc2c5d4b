/*
 * Packs twenty-two small Compose bodies into one two-argument function object, and the integer
 * type fixed at construction picks which body invoke runs. Invoke casts its first argument to the
 * current Composer. In most branches it also reads its second argument as the Compose change mask,
 * emits content only when the mask or the composer rules out skipping, and otherwise calls
 * skipToGroupEnd. The branches for types 0, 7, 8, 15 and 16 ignore the second argument and call a
 * preview function directly. Type 2 is the one branch that builds layout nodes itself: it opens an
 * outer and an inner node, then closes them in reverse order, and every branch returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.alleria.transactiondetails.impl.details

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalMap as w0_2
import com.alleria.wallet.savings.impl.landing.SavingsLandingContentPreview
import com.alleria.wallet.savings.impl.landing.SavingsLandingScreenPreview
import androidx.compose.ui.layout.MeasurePolicy as i0_2
import androidx.compose.ui.layout.MeasurePolicy as L_2
import app.ui2.h0_2
import A0.k0_2
import app.ui2.t0
import app.ui3.C2_2
import app.ui3.T3_2
import app.ui3.p4_2
import w0.d0_2

/**
 * Each instance runs one fixed body picked by type. Types 0 to 21 draw small pieces of UI or
 * previews; any other type does nothing (types 22 to 28 were maps-compose's own lambdas, removed).
 */
class TransactionDetailsComposables : Function2<Any?, Any?, Any?> {
    /**
     * Set once by the constructor and read on every invoke call. The when in invoke maps it
     * straight to a body, so two instances with the same type always behave the same way.
     */
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Only type is kept from this constructor, so the instance acts exactly like one built with
     * the one-argument constructor and the same type.
     */
    constructor(flags: Int, type: Int) {
        this.type = type
    }

    /**
     * No range check is made. 22, any larger value, or a negative type all land in the else
     * branch, which does nothing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (type) {
        // Types 0, 7, 8, 15 and 16 read only p1. They make no skip check of their own and pass
        // A0.c_2.C(1) as the last argument of the function they call, so p2 may be any value, null
        // included, in these branches.
        0 -> {
            // The cast throws if p1 is not a Composer, and this holds for every branch from 0 to
            // 21; the else branch reads neither argument.
            val composer = p1 as Composer
            TransactionDetailsPreview(composer, A0.c_2.C(1))
            Unit
        }

        1 -> {
            val composer = p1 as Composer
            // The cast throws if p2 is null or not an Int, so callers of this and every other
            // skip-checking branch must pass the change mask as an Int.
            val changed = p2 as Int
            // Only the low two bits of the mask matter. For example, changed = 2 or 6 gives a
            // masked value of 2, so shouldCompose is false; changed = 0, 1 or 3 gives 0, 1 or 3,
            // so shouldCompose is true.
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            // The body runs when the mask asks for it or when the composer is not in skipping
            // mode. Only when both allow skipping does the else branch jump past this group with
            // skipToGroupEnd, which keeps the earlier output.
            if ((shouldCompose || !composerImpl.skipping)) {
                // The 40f value goes through androidx.compose.foundation.layout.c_2.l, and the
                // result is the third argument to t0.a. Type 6 repeats this call shape with 30f,
                // null in place of the k0_2.d result, and 432 instead of 384.
                val imageModifier: Modifier = androidx.compose.foundation.layout.c_2.l(Modifier, 40f)
                t0.a(
                    h0_2.b(2131231177, 0, composerImpl), k0_2.d(composerImpl, 2131886591), imageModifier,
                    null, null, 0.0f, null, composerImpl, 384, 120
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Emits two nested layout nodes by hand. The outer node's policy comes from
        // g0.o_2.d(Alignment.TopStart, false), and the inner node's policy comes from
        // Arrangement.Start with Alignment.CenterVertically.
        2 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                val modifier = Modifier
                val fullWidthModifier: Modifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                // backgroundColor and the RoundedCornerShape built from spacing both go into
                // cardModifier, which becomes the outer node's modifier after passing through
                // M0.a_2.c.
                val backgroundColor = F5.e_2.b(composerImpl)
                // Used twice: as the 16.dp corner radius of the outer shape and as the value
                // passed through c_2.p to g0.c_2.c between the d0_2.a call and the text. Changing
                // it moves both.
                val spacing = 16f
                val cardModifier: Modifier =
                    androidx.compose.foundation.a_2.b(fullWidthModifier, backgroundColor, RoundedCornerShape(spacing.dp))
                val boxPolicy: L_2 = g0.o_2.d(Alignment.TopStart, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                // boxKeyHash and boxLocals are read before startReusableNode, so they reflect the
                // composer at the start of the outer node. The inner node reads its own pair the
                // same way once the outer node is open.
                val boxLocals: w0_2 = composerImpl.currentCompositionLocalMap
                val materializedBoxModifier: Modifier = M0.a_2.c(composerImpl, cardModifier)
                val nodeFactory = l1.j_2.b
                // Each node follows one fixed order: start the reusable node, create it while
                // inserting or reuse the existing one otherwise, then set the policy, locals, key
                // hash and modifier through the l1.j_2 setters. The inner node reuses nodeFactory
                // and the same setter values unchanged.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composerImpl, setLocals, boxLocals)
                val setKeyHash = l1.j_2.g
                // Stores the compound key hash on a newly inserted or moved node
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    X4.v_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composerImpl, setModifier, materializedBoxModifier)
                // The inner node gets a fresh full-width modifier built from the plain Modifier
                // rather than from cardModifier, so the background and shape stay on the outer
                // node only; the 24f value is added on top through a_2.l.
                val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 24f
                )
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy: i0_2 = g0.h0_2.a(Arrangement.Start, verticalAlignment, composerImpl, 48)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals: w0_2 = composerImpl.currentCompositionLocalMap
                val materializedRowModifier: Modifier = M0.a_2.c(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                A0.c_2.y(composerImpl, setMeasurePolicy, rowPolicy)
                A0.c_2.y(composerImpl, setLocals, rowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    X4.v_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                A0.c_2.y(composerImpl, setModifier, materializedRowModifier)
                // These three calls run while the inner node is open, so whatever they emit
                // becomes its children in this order: d0_2.a, then g0.c_2.c, then T3_2.e.
                d0_2.a(h0_2.b(2131231073, 0, composerImpl), null, null, F5.e_2.m(composerImpl), composerImpl, 48, 4)
                g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, spacing))
                val textModifier: Modifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                T3_2.e(
                    k0_2.d(composerImpl, 2131886783), textModifier, 0L, null, 0, 0, null, null, null, null,
                    composerImpl, 48, 1020
                )
                // The first endNode closes the inner node and the second closes the outer one.
                // Each matches one startReusableNode above, so removing or reordering either
                // leaves the node nesting unbalanced.
                composerImpl.endNode()
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Types 3, 9, 10 and 17 all call o6.g_2.i. Type 3 passes
        // androidx.compose.foundation.layout.c_2.c with the final pair 6, 6, while 9, 10 and 17
        // share one body that passes null with 0, 7.
        3 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                o6.g_2.i(androidx.compose.foundation.layout.c_2.c, false, null, composerImpl, 6, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                // Only the h0_2.b result is passed here, and every other argument of t0.a is null
                // or 0.0f, unlike types 1 and 6, which also pass a modifier.
                t0.a(h0_2.b(2131231292, 0, composerImpl), null, null, null, null, 0.0f, null, composerImpl, 48, 124)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        5 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                // Unlike types 1 and 6, the 20f value reaches the modifier through c_2.e rather
                // than c_2.l, and Color.Unspecified is passed explicitly to d0_2.a.
                val iconModifier: Modifier = androidx.compose.foundation.layout.c_2.e(Modifier, 20f)
                d0_2.a(
                    h0_2.b(2131231141, 0, composerImpl), k0_2.d(composerImpl, 2131887950), iconModifier,
                    Color.Unspecified, composerImpl, 3456, 0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        6 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                val imageModifier: Modifier = androidx.compose.foundation.layout.c_2.l(Modifier, 30f)
                t0.a(h0_2.b(2131231093, 0, composerImpl), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Types 7 and 8 call preview functions imported from
        // com.alleria.wallet.savings.impl.landing, so a change to their signatures reaches this
        // class.
        7 -> {
            val composer = p1 as Composer
            SavingsLandingScreenPreview(composer, A0.c_2.C(1))
            Unit
        }

        8 -> {
            val composer = p1 as Composer
            SavingsLandingContentPreview(composer, A0.c_2.C(1))
            Unit
        }

        9 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                o6.g_2.i(null, false, null, composerImpl, 0, 7)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        10 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                o6.g_2.i(null, false, null, composerImpl, 0, 7)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Types 11 to 14 and 18 to 21 share this exact body: p4_2.a with 20f passed through c_2.l
        // and 6 as the last argument. Editing one of them leaves the other seven as they were.
        11 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        13 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Types 15 and 16 follow the same pattern as type 0, calling gd.a_2.b and C2_2.a with only
        // the composer and A0.c_2.C(1).
        15 -> {
            val composer = p1 as Composer
            gd.a_2.b(composer, A0.c_2.C(1))
            Unit
        }

        16 -> {
            val composer = p1 as Composer
            C2_2.a(composer, A0.c_2.C(1))
            Unit
        }

        17 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                o6.g_2.i(null, false, null, composerImpl, 0, 7)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        18 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        19 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        20 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        21 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val shouldCompose = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as Composer
            if ((shouldCompose || !composerImpl.skipping)) {
                p4_2.a(androidx.compose.foundation.layout.c_2.l(Modifier, 20f), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        // Kinds 22 (CameraPositionState's saver) to 28 and the old else (map click-listener setters) were
        // maps-compose's own lambdas, which no app file builds: removed.
        else -> Unit
    }
}
