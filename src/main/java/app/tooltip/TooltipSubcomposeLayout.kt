/*
 * Measures the content with the incoming constraints, picks the y where the stack starts, and
 * leaves placement to TooltipPlacer.
 */
package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy for the tooltip. The tooltip content is measured and placed either above the
 * anchored composable or below it, depending on [placeAbove].
 */
class TooltipSubcomposeLayout(
    private val content: @Composable () -> Unit,
    private val arrowOffset: Float,
    private val placeAbove: Boolean,
    private val containerHeight: Float,
    private val anchorY: Float,
    private val arrowX: Int
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val tooltips = scope.subcompose("tooltip", content)
        val placeables = tooltips.map { it.measure(constraints) }
        // arrowOffset is the padding plus gap in px passed in by showTooltip, the same height as
        // the arrow column.
        val tooltipHeight = placeables.sumOf { it.height } + arrowOffset.toInt()
        val y =
            if (placeAbove) {
                // Placed above, the stack ends at containerHeight: 500 minus 120 of content and 32
                // of arrowOffset starts it at 348. Placed below, it starts at anchorY.
                containerHeight - tooltipHeight
            } else {
                anchorY
            }
                .toInt()
        // The layout takes the maximum size the constraints allow, not the content's size.
        return scope.layout(constraints.maxWidth, constraints.maxHeight) {
            TooltipPlacer(arrowX, placeAbove, scope, constraints, y, placeables).invoke(this)
        }
    }
}
