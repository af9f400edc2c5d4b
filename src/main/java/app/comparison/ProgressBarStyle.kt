package app.comparison

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** How the filled part of a comparison progress bar is painted. */
sealed interface ProgressBarStyle {
    val brush: Brush
}

/** One colour over the whole fill. */
data class SolidProgressBarStyle(val color: Color) : ProgressBarStyle {
    override val brush: Brush get() = SolidColor(color)
}

/** A left-to-right gradient from [startColor] to [endColor]. */
data class GradientProgressBarStyle(val startColor: Color, val endColor: Color) : ProgressBarStyle {
    override val brush: Brush get() = Brush.horizontalGradient(listOf(startColor, endColor))
}
