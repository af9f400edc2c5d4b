/*
 * Builds the constraint set for the dot row. Every dot id used by DotIndicatorContent becomes a
 * reference linked into a horizontal chain. The indicator dot is centered vertically in the parent
 * and, when a matching dot exists, centered horizontally over that dot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comparison

import chain.ChainLinkLambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import kotlin.jvm.functions.Function1

internal class DotRowConstraints(private val dotCount: Int, private val indicatorWidth: Int) :
    Function1<ConstraintSetScope, Unit> {
    /**
     * indicatorWidth is used as an index into the dot list. With dotCount 4 and indicatorWidth 2,
     * the indicator spans dot2's start and end. A negative or too-large value leaves it with no
     * horizontal links.
     */
    override fun invoke(constraintSet: ConstraintSetScope) {
        // Each dot is added before it is constrained, so its lambda sees the dots created so far.
        val horizontalChain = ArrayList<LayoutReference>()
        for (index in 0 until dotCount) {
            val dot = LayoutReference("dot$index")
            horizontalChain.add(dot)
            constraintSet.constrain(dot, ChainLinkLambda(index, horizontalChain, 2))
        }

        val indicator = LayoutReference("indicatorDot")
        // The indicator is constrained through a ConstrainScope built on its container object,
        // after all dots have been created and chained.
        val scope = ConstrainScope(indicator.id, constraintSet.containerObject(indicator))
        val parent = scope.parent
        scope.linkTo(top = parent.top, bottom = parent.bottom)
        val selectedDot = horizontalChain.getOrNull(indicatorWidth)
        if (selectedDot != null) {
            scope.linkTo(start = selectedDot.start, end = selectedDot.end)
        }
    }
}

/** The constraint object of [ref] inside this set (ConstraintLayoutBaseScope's own, internal). */
private fun ConstraintSetScope.containerObject(ref: LayoutReference) = ref.asCLContainer()
