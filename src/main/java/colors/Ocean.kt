package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.currentOcean

/** The palette's ocean blue, under the colour-name object the screens read it from. */
val AppColors.Ocean: Color
    @Composable @ReadOnlyComposable get() = currentOcean()
