/*
 * Measures the children in one of two layouts. Padding and spacing are first turned into pixels
 * with the stored density. The scaled branch stacks the children top to bottom. The other branch
 * places them left to right. Each branch then adds up the child sizes, the gaps and both paddings,
 * and clamps the total to the incoming constraints.
 */
package app.ui.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * Lays the children out side by side, [spacing] apart, inside [padding]; when [scaled] (a font
 * scale too large for the screen) they are stacked, each the full width, [spacing] apart
 * instead. Side by side, [kind] 0 gives every child the same width and [kind] 1 lets each take
 * its own width, in order, from what is left.
 */
class ScaledMeasurePolicy(
    private val density: Density,
    private val scaled: Boolean,
    private val padding: Dp,
    private val spacing: Dp,
    private val kind: Int,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val pad = with(density) { padding.roundToPx() }
        val gap = with(density) { spacing.roundToPx() }
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
        // Padding comes off both sides. An unbounded width stays Infinity so that the subtraction
        // never produces a finite but wrong width.
        val innerWidth = if (maxWidth == Constraints.Infinity) Constraints.Infinity else (maxWidth - 2 * pad).coerceAtLeast(0)
        // There are n-1 gaps between n children. An empty list gives 0 gaps instead of a negative
        // count.
        val gaps = gap * (measurables.size - 1).coerceAtLeast(0)
        return if (scaled) {
            val placeables = measurables.map {
                // When the width is bounded, a stacked child is forced to exactly the inner width.
                // When it is unbounded, the child may choose any width.
                it.measure(Constraints(maxWidth = innerWidth, minWidth = if (innerWidth == Constraints.Infinity) 0 else innerWidth))
            }
            val width = constraints.constrainWidth((placeables.maxOfOrNull { it.width } ?: 0) + 2 * pad)
            val height = constraints.constrainHeight(placeables.sumOf { it.height } + gaps + 2 * pad)
            layout(width, height) {
                var y = pad
                placeables.forEach {
                    it.placeRelative(pad, y)
                    y += it.height + gap
                }
            }
        } else {
            val placeables = if (kind == 0 && innerWidth != Constraints.Infinity && measurables.isNotEmpty()) {
                // Example: an inner width of 300 with a gap of 16 and 3 children gives 32 for the
                // gaps, so each child gets (300-32)/3 = 89 px.
                val each = ((innerWidth - gaps) / measurables.size).coerceAtLeast(0)
                measurables.map { it.measure(Constraints.fixedWidth(each)) }
            } else {
                // This path also covers kind 0 when the width is unbounded or there are no
                // children.
                var left = if (innerWidth == Constraints.Infinity) Constraints.Infinity else (innerWidth - gaps).coerceAtLeast(0)
                measurables.map { measurable ->
                    measurable.measure(Constraints(maxWidth = left)).also {
                        // Each child uses up part of the remaining width, in order, so later
                        // children can be left with 0.
                        if (left != Constraints.Infinity) left = (left - it.width).coerceAtLeast(0)
                    }
                }
            }
            val width = constraints.constrainWidth(placeables.sumOf { it.width } + gaps + 2 * pad)
            val height = constraints.constrainHeight((placeables.maxOfOrNull { it.height } ?: 0) + 2 * pad)
            layout(width, height) {
                var x = pad
                placeables.forEach {
                    it.placeRelative(x, pad)
                    x += it.width + gap
                }
            }
        }
    }
}
