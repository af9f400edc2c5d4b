/*
 * Describes a tooltip's text, bottom row and shape, which defaults to 16dp rounded corners. A
 * non-null onSystemBackClick takes over back presses from the paginated handling. The secondary
 * constructor keeps only the title and message1 and uses the custom content as the bottom row.
 */
package app.tooltip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class TooltipConfig(
    val content: TooltipText,
    val bottomRow: BottomRow,
    val shape: Shape = DefaultShape,
    val onSystemBackClick: (() -> Unit)? = null
) {
    /** A tooltip with [textContent]'s title and text, and [graphicContentConfig] shown below them. */
    constructor(
        textContent: StandardContent,
        graphicContentConfig: CustomContent,
        shape: Shape = DefaultShape,
    ) : this(TooltipText(textContent.title, textContent.message1), graphicContentConfig, shape)

    companion object {
        val DefaultShape = RoundedCornerShape(16.dp)
    }
}
