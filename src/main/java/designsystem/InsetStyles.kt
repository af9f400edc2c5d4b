package designsystem

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import app.ui.style.GenericSimpleStyle
import ui.toWindowInsets

/** Turns the inset choice a screen input carries into the window insets its content keeps clear of. */
object InsetStyles {
    @Composable
    fun style(windowInsetType: GenericSimpleStyle): WindowInsets = windowInsetType.toWindowInsets()
}
