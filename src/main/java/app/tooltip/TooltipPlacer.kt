/*
 * Stacks the measured tooltip pieces downward from arrowPosition at x 0 and places the arrow at
 * arrowX. Below the anchor an up-pointing arrow comes first; above it, a down-pointing arrow comes
 * last. Only one arrow branch runs per call.
 */
package app.tooltip

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class TooltipPlacer(
    private val arrowX: Int,
    private val placeAbove: Boolean,
    private val scope: SubcomposeMeasureScope,
    private val constraints: Constraints,
    private val arrowPosition: Int,
    private val tooltips: List<Placeable>
) : Function1<PlacementScope, Unit> {
    override fun invoke(layoutScope: PlacementScope) {
        var currentY = arrowPosition
        if (!placeAbove) {
            val arrow =
                scope.subcompose("triangle") { showArrow(pointsUp = true) }.first().measure(constraints)
            with(layoutScope) { arrow.place(arrowX, currentY) }
            currentY += arrow.height
        }
        tooltips.forEach { tooltip ->
            with(layoutScope) { tooltip.place(0, currentY) }
            // Each piece starts where the last one ended; for example, starting from y 100, a 32px
            // arrow puts the first piece at 132.
            currentY += tooltip.height
        }
        if (placeAbove) {
            val arrow =
                scope.subcompose("triangle") { showArrow(pointsUp = false) }.first().measure(constraints)
            with(layoutScope) { arrow.place(arrowX, currentY) }
        }
    }
}
