/*
 * Holds a composable to draw as a highlight, with its offset, size, and whether it sits in a
 * scrollable container.
 */
package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset

data class HighlightData(
    val content: @Composable (Modifier) -> Unit,
    val inScrollableContainer: Boolean,
    val offset: IntOffset,
    val size: DpSize
)
