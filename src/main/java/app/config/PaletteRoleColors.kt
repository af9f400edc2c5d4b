package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.PaletteAccess

/** The accent colour (a selected map marker): the palette's teal. */
val PaletteAccess.accentColor: Color
    @Composable @ReadOnlyComposable get() = currentTeal()

/** The surface colour (an unselected map marker's background): the palette's white. */
val PaletteAccess.surfaceColor: Color
    @Composable @ReadOnlyComposable get() = currentSurface()

/** The text colour on the surface: the palette's ink. */
val PaletteAccess.textColor: Color
    @Composable @ReadOnlyComposable get() = currentInk()
