package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The theme's outline strokes (ThemeTokens' "brushes", which the buttons draw as their border):
 * a stroke [width] dp wide in the packed colour [color].
 */
object BrushFactory {

    @JvmStatic
    fun create(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** The outline of an offer card; the same stroke as [create]. */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStroke = create(width, color)
}
