package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The palette colours of PaletteColors.kt for callers that name them as members
 * (`PaletteAccess.currentTeal()`); each hands on to the top-level function of the same name.
 */
object PaletteAccess {
    @Composable @ReadOnlyComposable fun currentTeal(): Color = app.theme.currentTeal()
    @Composable @ReadOnlyComposable fun currentSlate(): Color = app.theme.currentSlate()
    @Composable @ReadOnlyComposable fun currentInk(): Color = app.theme.currentInk()
    @Composable @ReadOnlyComposable fun currentMint(): Color = app.theme.currentMint()
    @Composable @ReadOnlyComposable fun currentMist(): Color = app.theme.currentMist()
    @Composable @ReadOnlyComposable fun currentOutline(): Color = app.theme.currentOutline()
    @Composable @ReadOnlyComposable fun currentSurface(): Color = app.theme.currentSurface()
    @Composable @ReadOnlyComposable fun currentBorder(): Color = app.theme.currentBorder()
    @Composable @ReadOnlyComposable fun currentBackground(): Color = app.theme.currentBackground()
}
