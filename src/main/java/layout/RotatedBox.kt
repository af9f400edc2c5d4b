package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A box whose content is turned by [degrees] (a multiple of 90): for a quarter turn the content is
 * measured with the width and height bounds swapped, so it fills the turned space.
 */
@Composable
fun RotatedBox(
    degrees: Float,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val quarterTurn = abs((degrees / 90f).roundToInt()) % 2 == 1
    Box(
        modifier.layout { measurable, constraints ->
            val turned = if (quarterTurn) {
                Constraints(
                    minWidth = constraints.minHeight,
                    maxWidth = constraints.maxHeight,
                    minHeight = constraints.minWidth,
                    maxHeight = constraints.maxWidth,
                )
            } else {
                constraints
            }
            val placeable = measurable.measure(turned)
            val width = if (quarterTurn) placeable.height else placeable.width
            val height = if (quarterTurn) placeable.width else placeable.height
            layout(width, height) {
                placeable.placeWithLayer((width - placeable.width) / 2, (height - placeable.height) / 2) {
                    rotationZ = degrees
                }
            }
        },
        content = content,
    )
}
