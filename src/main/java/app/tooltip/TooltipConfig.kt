package app.tooltip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * When set, onSystemBackClick takes precedence over any pagination back handling.
 */
data class TooltipConfig(
    val content: TooltipText,
    val bottomRow: BottomRow,
    val shape: Shape = DefaultShape,
    val onSystemBackClick: (() -> Unit)? = null
) {
    companion object {
        /**
         * A shared default of 16 dp rounded corners, used unless a shape is passed.
         */
        val DefaultShape = RoundedCornerShape(16.dp)
    }
}
