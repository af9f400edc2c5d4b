/*
 * Builds the app bar's layout tree directly on composerImpl, and only calls O when L rejects the
 * low bit of changed together with changedFlag. Every node is set up the same way, down to the
 * weighted content column. The code reads a policy, the key hash P and the locals n(), and
 * materializes a modifier. It then calls Y, creates or reuses the node, and applies the setters in
 * a fixed order. Each optional slot and each branch opens its own integer key with U. Every U is
 * closed by q(false) and every Y by q(true), innermost first, and that nesting must stay intact
 * when slots move. The only value carried between calls is the NavigationActionHandler kept
 * through f0.
 */
package app.ui.layout

import A0.*
import app.altano.p0_2
import app.account.main.HashCombiner
import app.navigation.NavigationActionHandler
import app.tooltip.TooltipQueue
import app.ui.bar.BarContentLambda
import app.ui.modifier.ModifierExtensions
import androidx.compose.foundation.layout.WindowInsets as q0_2
import g0.t0

/**
 * Lays out a column holding the navigation icon and a box; the box holds a column with either
 * the shaped image panel or the content, followed by the actions, and then the bottom content.
 */
class AppBarContent(
    val colors: q0_2,
    val navigationIcon: ((A0.m, Int) -> Unit)?,
    val bottomContent: ((A0.m, Int) -> Unit)?,
    val showImage: Boolean,
    val image: TooltipQueue?,
    val shape: p0_2,
    val actions: ((A0.m, Int) -> Unit)?,
    val content: (g0.w_2, A0.m, Int) -> Unit
) : (A0.m, Int) -> Unit {
    override fun invoke(composer: A0.m, changed: Int) {
        // changedFlag is false only when the low two bits of changed equal 2: for 6, 6 and 3 is 2,
        // giving false, while 5 gives 1 and true.
        val changedFlag = (changed and 3) != 2
        val composerImpl = composer as A0.t_2
        if (composerImpl.L(changed and 1, changedFlag)) {
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.c
            val columnModifier = t0.a(g0.c_2.i(fillMaxWidth), colors)
            val arrangement = g0.i_2.c
            val alignment = M0.d_2.m
            // P and n() are read before Y is called, and the setters that follow take those saved
            // values; every later node repeats this order with the same constructor and setters.
            val columnPolicy = g0.u_2.a(arrangement, alignment, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnMaterialized = M0.a_2.c(composerImpl, columnModifier)
            val constructor = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
            val setLocals = l1.j_2.e
            A0.c_2.y(composerImpl, setLocals, columnLocals)
            val setKeyHash = l1.j_2.g
            // The key hash is written only for a new node (O true) or when I() no longer equals
            // the hash saved above; otherwise this setter is skipped.
            if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composerImpl, setModifier, columnMaterialized)

            val icon = navigationIcon
            // Keys 367308230 and 367308231 keep the absent and present icon apart; both paths end
            // at the single q(false) below.
            if (icon == null) {
                composerImpl.U(367308230)
            } else {
                composerImpl.U(367308231)
                icon.invoke(composerImpl, 0)
            }
            composerImpl.q(false)

            // Box node
            val boxPolicy = g0.o_2.d(M0.d_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.n()
            val modifierCompanion = M0.p_2.b
            val boxMaterialized = M0.a_2.c(composerImpl, modifierCompanion)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
            A0.c_2.y(composerImpl, setLocals, boxLocals)
            if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                HashCombiner.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            A0.c_2.y(composerImpl, setModifier, boxMaterialized)

            // inner column node
            val innerPolicy = g0.u_2.a(arrangement, alignment, composerImpl, 0)
            val innerKeyHash = composerImpl.P
            val innerLocals = composerImpl.n()
            val innerMaterialized = M0.a_2.c(composerImpl, fillMaxWidth)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, setMeasurePolicy, innerPolicy)
            A0.c_2.y(composerImpl, setLocals, innerLocals)
            if (composerImpl.O || composerImpl.I() != innerKeyHash) {
                HashCombiner.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            A0.c_2.y(composerImpl, setModifier, innerMaterialized)

            val columnContent = content
            // The same scope is passed to content as its first argument and, in both branches,
            // turns modifierCompanion with 1.0f and true into the weighted modifier.
            val scope = g0.w_2.a
            if (showImage) {
                composerImpl.U(2000210633)
                val weighted = scope.b(modifierCompanion, 1.0f, true)
                val currentImage = image
                val hasImage = currentImage != null
                // A new NavigationActionHandler is built only when j reports that image changed or
                // the stored slot holds A0.l.a; otherwise the handler stored by f0 earlier is read
                // back from I().
                val imageChanged = composerImpl.j(currentImage)
                var onPositioned = composerImpl.I()
                if (imageChanged || onPositioned == A0.l.a) {
                    onPositioned = NavigationActionHandler(currentImage, 10)
                    composerImpl.f0(onPositioned)
                }
                // hasImage is the condition given to thenIf, so with image null the modifier built
                // from onPositioned is still passed but the condition is false.
                @Suppress("UNCHECKED_CAST")
                val imageModifier = ModifierExtensions.thenIf(
                    weighted,
                    hasImage,
                    androidx.compose.ui.layout.a_2.d(modifierCompanion, onPositioned as (Any?) -> Unit),
                    modifierCompanion
                )
                // The panel receives the navigation icon as well as content, through
                // BarContentLambda with leading argument 1.
                val panelContent = I0.i_2.d(-304971362, BarContentLambda(1, icon, columnContent), composerImpl)
                ShapedSurface.render(imageModifier, null, null, shape, panelContent, composerImpl, 24576, 6)
                composerImpl.q(false)
            } else {
                composerImpl.U(2001024476)
                // Without the image, content runs in a column node of its own; q(true) ends that
                // node and q(false) ends key 2001024476.
                val weighted = scope.b(modifierCompanion, 1.0f, true)
                val contentPolicy = g0.u_2.a(arrangement, alignment, composerImpl, 0)
                val contentKeyHash = composerImpl.P
                val contentLocals = composerImpl.n()
                val contentMaterialized = M0.a_2.c(composerImpl, weighted)
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composerImpl, setMeasurePolicy, contentPolicy)
                A0.c_2.y(composerImpl, setLocals, contentLocals)
                if (composerImpl.O || composerImpl.I() != contentKeyHash) {
                    HashCombiner.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                }
                A0.c_2.y(composerImpl, setModifier, contentMaterialized)
                columnContent.invoke(scope, composerImpl, 6)
                composerImpl.q(true)
                composerImpl.q(false)
            }

            val actionContent = actions
            if (actionContent == null) {
                composerImpl.U(2001257874)
                composerImpl.q(false)
            } else {
                composerImpl.U(2001257875)
                actionContent.invoke(composerImpl, 0)
                composerImpl.q(false)
            }
            composerImpl.q(true)

            // The bottom content comes after the q(true) that ends the inner column and before the
            // two that end the box and the outer column.
            val bottom = bottomContent
            if (bottom == null) {
                composerImpl.U(904260)
            } else {
                composerImpl.U(904261)
                bottom.invoke(composerImpl, 0)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            composerImpl.O()
        }
    }
}
