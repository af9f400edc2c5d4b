/*
 * Runs the wrapped body under one of four composer patterns chosen by mode. Modes 0 and 1 behave
 * identically: body runs only when L accepts the low bit of changed and changedFlag, else O is
 * called. Mode 2 skips only when the low two bits are 2 and y() is true. Any other mode, such as 3
 * or -1, sets up a box node and hands body to StringUtils.invokeContent.
 */
package app.ui.layout

import A0.*
import app.account.main.HashCombiner
import app.compose.StringUtils

class ComposableWrapper(val mode: Int, val body: I0.d_2) : (A0.m, Int) -> Unit {
    override fun invoke(composer: A0.m, changed: Int) {
        when (mode) {
            0 -> {
                val changedFlag = (changed and 3) != 2
                val composerImpl = composer as A0.t_2
                if (composerImpl.L(changed and 1, changedFlag)) {
                    body.invoke(composerImpl, 0)
                } else {
                    composerImpl.O()
                }
            }
            1 -> {
                val changedFlag = (changed and 3) != 2
                val composerImpl = composer as A0.t_2
                if (composerImpl.L(changed and 1, changedFlag)) {
                    body.invoke(composerImpl, 0)
                } else {
                    composerImpl.O()
                }
            }
            2 -> {
                // The cast runs only after the bit test passes, since && stops early; otherwise
                // body gets the original composer.
                if ((changed and 3) == 2 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    body.invoke(composer, 0)
                }
            }
            else -> {
                val changedFlag = (changed and 3) != 2
                val composerImpl = composer as A0.t_2
                if (composerImpl.L(changed and 1, changedFlag)) {
                    // Box node around the wrapped content
                    val modifier = g0.c_2.m(M0.p_2.b)
                    val measurePolicy = g0.o_2.d(M0.d_2.a, false)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val materialized = M0.a_2.c(composerImpl, modifier)
                    val constructor = l1.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composerImpl, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composerImpl, l1.j_2.e, locals)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.I() != keyHash) {
                        HashCombiner.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composerImpl, l1.j_2.d, materialized)
                    StringUtils.invokeContent(0, body, composerImpl, true)
                } else {
                    composerImpl.O()
                }
            }
        }
    }
}
