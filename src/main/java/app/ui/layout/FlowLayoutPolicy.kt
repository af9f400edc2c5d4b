/*
 * A MeasurePolicy that measures children either into equal-width cells or as a stacked column,
 * chosen by the vertical flag and the kind. Gaps given in Dp are turned into whole pixels with the
 * supplied density. Vertical kind 0 forms a two-column grid, and vertical content of any other
 * kind stacks in one column. Horizontal content of either kind splits the width into one equal
 * cell per child and takes the first child's height. After measuring, placement is handed to
 * PlaceChildren or ViewLambda, which receive the pixel gaps.
 */
package app.ui.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class FlowLayoutPolicy(
    private val density: Density,
    private val vertical: Boolean,
    private val horizontalGap: Dp,
    private val verticalGap: Dp,
    private val kind: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // toInt truncates the pixel value; for example, 8dp at density 2.625 is 21px.
        val hGap = with(density) { horizontalGap.toPx() }.toInt()
        val vGap = with(density) { verticalGap.toPx() }.toInt()
        val width = constraints.maxWidth.coerceAtLeast(0)

        // Gives the width left after n-1 gaps, never below 1. For example, width 300 with 3
        // children and hGap 10 gives 280, so each cell is 93px and 1px is left unused.
        fun safeInnerWidth(n: Int): Int {
            val raw = width - (n - 1) * hGap
            return raw.coerceAtLeast(1)
        }

        return when (kind) {
            // Kind 0 lays vertical content out as a two-column grid
            0 -> if (vertical) {
                // Width 300 with hGap 12 gives 288/2, so each cell is 144px wide. With no children
                // the cell width is 0.
                val cellW = (safeInnerWidth(2) / 2).takeIf { measurables.isNotEmpty() } ?: 0
                val placeables = measureAll(measurables, Constraints(cellW, cellW, 0, Int.MAX_VALUE))
                val rowHeights = if (placeables.isNotEmpty()) {
                    // Children pair up into rows, and each row is as tall as its taller child.
                    // Heights 40, 60, 30 give rows of 60 and 30, so the total is 90 plus one vGap.
                    val chunks = placeables.chunked(2)
                    chunks.sumOf { row -> row.maxOfOrNull { it.height } ?: 0 } +
                        (if (chunks.size > 1) (chunks.size - 1) * vGap else 0)
                } else 0
                layout(width, rowHeights.coerceAtLeast(0), emptyMap()) { ViewLambda(placeables, vGap, hGap, 0).invoke(this) }
            } else {
                val cellW = if (measurables.isNotEmpty()) safeInnerWidth(measurables.size) / measurables.size else 0
                val placeables = measureAll(measurables, Constraints(cellW, cellW, constraints.minHeight, constraints.maxHeight))
                // The layout's height is the first child's height only, or 0 when there are no
                // children.
                val h = placeables.getOrNull(0)?.height ?: 0
                layout(width, h, emptyMap(), PlaceChildren(placeables, hGap, 0))
            }
            // Any other kind stacks vertical content in a single column
            else -> if (vertical) {
                val placeables = measureAll(measurables, Constraints(0, width, 0, Int.MAX_VALUE))
                // The coerceAtLeast keeps an empty list from adding a negative gap term, so no
                // children give a height of 0.
                val h = placeables.sumOf { it.height } + ((placeables.size - 1).coerceAtLeast(0) * vGap)
                layout(width, h, emptyMap(), PlaceChildren(placeables, vGap, 1))
            } else {
                val cellW = if (measurables.isNotEmpty()) safeInnerWidth(measurables.size) / measurables.size else 0
                val placeables = measureAll(measurables, Constraints(cellW, cellW, constraints.minHeight, constraints.maxHeight))
                layout(width, placeables.getOrNull(0)?.height ?: 0, emptyMap(), PlaceChildren(placeables, hGap, 2))
            }
        }
    }
}
