package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The design system's values that screens read by role: container styles (and, as extensions, accent colours), all
 * taken from the current theme ([AppColors]).
 */
object AppTheme {
    /** How a dialog's container looks: its [shape], [containerColor] and inner [padding]. */
    @Immutable
    data class DialogStyle(val shape: Shape, val containerColor: Color, val padding: Dp)

    /** The container styles of the current theme. */
    class Styles(val dialog: DialogStyle)

    val styles: Styles
        @Composable @ReadOnlyComposable
        get() = Styles(dialog = DialogStyle(RoundedCornerShape(24.dp), AppColors.surface, 24.dp))
}

/** Tint of accent icons. */
val AppTheme.accentColor: Color @Composable @ReadOnlyComposable get() = AppColors.accentColor

/** Background behind accent icons: the accent colour, faint. */
val AppTheme.accentBackgroundColor: Color @Composable @ReadOnlyComposable get() = AppColors.accentColor.copy(alpha = 0.12f)
