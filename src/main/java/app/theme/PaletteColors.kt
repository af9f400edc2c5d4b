package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.config.PaletteAccess
import app.config.ThemeHolder

/*
 * The colours of the current palette: the ThemeHolder that the app configuration's theme provides
 * under PaletteAccess.paletteKey (light or dark), or the default palette outside of it. The role
 * names below (background, border, ...) read the palette colour the screens use for that role.
 */

/** The palette the nearest theme provides, or the default palette when none does. */
val currentPalette: ThemeHolder
    @Composable @ReadOnlyComposable get() =
        PaletteAccess.paletteKey.current as? ThemeHolder ?: PaletteAccess.defaultPalette

@Composable @ReadOnlyComposable fun currentDarkGray(): Color = Color(currentPalette.darkGray.toULong())
@Composable @ReadOnlyComposable fun currentCharcoal(): Color = Color(currentPalette.charcoal.toULong())
@Composable @ReadOnlyComposable fun currentSlate(): Color = Color(currentPalette.slate.toULong())
@Composable @ReadOnlyComposable fun currentSteel(): Color = Color(currentPalette.steel.toULong())
@Composable @ReadOnlyComposable fun currentMist(): Color = Color(currentPalette.mist.toULong())
@Composable @ReadOnlyComposable fun currentPaper(): Color = Color(currentPalette.paper.toULong())
@Composable @ReadOnlyComposable fun currentWhite(): Color = Color(currentPalette.white.toULong())
@Composable @ReadOnlyComposable fun currentPureWhite(): Color = Color(currentPalette.pureWhite.toULong())
@Composable @ReadOnlyComposable fun currentIvory(): Color = Color(currentPalette.ivory.toULong())
@Composable @ReadOnlyComposable fun currentInk(): Color = Color(currentPalette.ink.toULong())
@Composable @ReadOnlyComposable fun currentPrimaryDefault(): Color = Color(currentPalette.primaryDefault.toULong())
@Composable @ReadOnlyComposable fun currentPrimaryLight(): Color = Color(currentPalette.primaryLight.toULong())
@Composable @ReadOnlyComposable fun currentOcean(): Color = Color(currentPalette.ocean.toULong())
@Composable @ReadOnlyComposable fun currentNavy(): Color = Color(currentPalette.navy.toULong())
@Composable @ReadOnlyComposable fun currentTeal(): Color = Color(currentPalette.teal.toULong())
@Composable @ReadOnlyComposable fun currentSnow(): Color = Color(currentPalette.snow.toULong())

/** Colour of screen and card-row backgrounds. */
@Composable @ReadOnlyComposable fun currentBackground(): Color = Color(currentPalette.ivory.toULong())
/** Colour of raised surfaces. */
@Composable @ReadOnlyComposable fun currentSurface(): Color = Color(currentPalette.white.toULong())
/** Colour of borders. */
@Composable @ReadOnlyComposable fun currentBorder(): Color = Color(currentPalette.mist.toULong())
/** Colour of outlines. */
@Composable @ReadOnlyComposable fun currentOutline(): Color = Color(currentPalette.mist.toULong())
/** Colour of accents. */
@Composable @ReadOnlyComposable fun currentAccent(): Color = Color(currentPalette.ink.toULong())
/** Colour of highlight badges. */
@Composable @ReadOnlyComposable fun currentHighlight(): Color = Color(currentPalette.ink.toULong())
/** Colour of text on [currentHighlight]. */
@Composable @ReadOnlyComposable fun currentOnHighlight(): Color = Color(currentPalette.pureWhite.toULong())
/** Colour of muted icons. */
@Composable @ReadOnlyComposable fun currentMuted(): Color = Color(currentPalette.ocean.toULong())
/** Colour of secondary text. */
@Composable @ReadOnlyComposable fun currentTextSecondary(): Color = Color(currentPalette.ocean.toULong())
/** Colour of icons. */
@Composable @ReadOnlyComposable fun currentIconTint(): Color = Color(currentPalette.ocean.toULong())
/** Colour of positive states. */
@Composable @ReadOnlyComposable fun currentMint(): Color = Color(currentPalette.darkGray.toULong())
/** Colour of filled buttons. */
@Composable @ReadOnlyComposable fun currentButtonBackground(): Color = Color(currentPalette.primaryDefault.toULong())

/**
 * The palette colours by the role names of the text wrappers (app.ui3.TextComponents.kt):
 * text on the ivory background, secondary text, the normal and the inverse (loading) background
 * and the highlight colour.
 */
object ThemePalette {
    val onBackgroundIvory: Color @Composable @ReadOnlyComposable get() = currentDarkGray()
    val textSecondary: Color @Composable @ReadOnlyComposable get() = currentTextSecondary()
    val background: Color @Composable @ReadOnlyComposable get() = currentBackground()
    val inverseBackground: Color @Composable @ReadOnlyComposable get() = currentInk()
    val highlight: Color @Composable @ReadOnlyComposable get() = currentHighlight()
    /** The palette's sky and ocean colours (placeholder and error text of app.codeinput.InnerTextFieldContent). */
    val currentSky: Color @Composable @ReadOnlyComposable get() = Color(currentPalette.sky.toULong())
    val currentOcean: Color @Composable @ReadOnlyComposable get() = Color(currentPalette.ocean.toULong())
}
