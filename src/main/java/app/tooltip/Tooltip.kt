package app.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import kotlin.math.roundToInt

/**
 * The arrow canvas is arrowWidth by contentPadding, plus a contentGap spacer, so the arrow column
 * is 16 dp tall.
 */
internal object Tooltip {
    val arrowWidth = 32.dp
    val contentPadding = 12.dp
    val contentGap = 4.dp
    val bottomPadding = contentPadding

    /**
     * [showTooltip] in the form the compiled callers use (StandardLambda): the offset and the size
     * come packed in a Long each (x/width in the high 32 bits, y/height in the low ones).
     */
    @Composable
    @JvmStatic
    fun showTooltip(
        containerHeight: Float,
        anchorY: Float,
        bottomY: Float,
        offset: Long,
        size: Long,
        modifier: Modifier,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) = app.tooltip.showTooltip(
        containerHeight,
        anchorY,
        bottomY,
        IntOffset((offset shr 32).toInt(), offset.toInt()),
        DpSize(
            androidx.compose.ui.unit.Dp(Float.fromBits((size shr 32).toInt())),
            androidx.compose.ui.unit.Dp(Float.fromBits(size.toInt())),
        ),
        modifier,
    ) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
}

/** The tooltip overlay that shows all the text and info to the user */
@Composable
internal fun showTooltip(
    containerHeight: Float,
    anchorY: Float,
    bottomY: Float,
    offset: IntOffset,
    size: DpSize,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val arrowWidth = density.run { Tooltip.arrowWidth.toPx() }
    // The arrow column height in px. For example, (12 + 4) dp is 32 px at density 2.
    val verticalPadding = density.run { (Tooltip.contentPadding + Tooltip.contentGap).toPx() }
    val anchorWidth = density.run { size.width.toPx() }
    // The space from the anchor down to bottomY.
    val availableHeight = bottomY - anchorY
    // The tooltip goes above only when the container is taller than the space below the anchor.
    val placeAbove = containerHeight > availableHeight
    // Horizontally centres the arrow on the anchored composable.
    val arrowX =
        (anchorWidth / 2f + offset.x - arrowWidth / 2f).toInt()
    // Caps the height at the chosen side's space, minus the arrow column and bottomPadding. Each
    // px term is rounded before subtracting.
    SubcomposeLayout(
        modifier = modifier.heightIn(
            max = density.run {
                ((if (placeAbove) containerHeight else availableHeight).roundToInt() -
                    verticalPadding.roundToInt()).toDp()
            } - Tooltip.bottomPadding
        ),
        measurePolicy = remember(containerHeight, verticalPadding, placeAbove, anchorY, arrowX) {
            // Rebuilt only when the remember keys change. content is not a key, so the lambda
            // captured at the last key change is kept.
            TooltipSubcomposeLayout(
                content = content,
                arrowOffset = verticalPadding,
                placeAbove = placeAbove,
                containerHeight = containerHeight,
                anchorY = anchorY,
                arrowX = arrowX
            )
        }
    )
}

/**
 * Draws the tooltip arrow triangle, pointing up or down, with a small gap on the side of its tip.
 */
@Composable
internal fun showArrow(
    pointsUp: Boolean,
    color: Color = AppTheme.tooltipBackground
) {
    // The gap always falls between the tip and the tooltip body: above the arrow when it points
    // up, below it when it points down.
    Column {
        if (pointsUp) {
            Spacer(Modifier.height(Tooltip.contentGap))
        }
        Canvas(
            modifier = Modifier.size(Tooltip.arrowWidth, Tooltip.contentPadding),
            onDraw = remember(color) { ArrowDrawer(color, pointsUp) }
        )
        if (!pointsUp) {
            Spacer(Modifier.height(Tooltip.contentGap))
        }
    }
}
