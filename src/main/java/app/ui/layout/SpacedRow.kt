package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A full-width row whose children share the width equally, [spacing] apart (e.g. two option cards
 * side by side). The row is as high as its highest child.
 */
@Composable
fun SpacedRow(
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val count = measurables.size
        val gap = spacing.roundToPx()
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val childWidth = if (count == 0) 0 else ((width - gap * (count - 1)) / count).coerceAtLeast(0)
        val placeables = measurables.map {
            it.measure(Constraints(childWidth, childWidth, 0, constraints.maxHeight))
        }
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            placeables.forEachIndexed { index, placeable -> placeable.place(index * (childWidth + gap), 0) }
        }
    }
}
