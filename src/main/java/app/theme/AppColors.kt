/*
 * Maps the screens' colour names onto roles of the Material colour scheme that the nearest
 * MaterialTheme provides, plus one fixed green for success. Every getter reads the scheme again
 * through MaterialTheme.colorScheme, so it must be called from composition, follows whatever theme
 * encloses the caller and caches nothing. Several names give the same role (onSurface,
 * onSurfaceVariant, outline, error), so changing a role's mapping for one name leaves its other
 * names as they were. The success names bypass the scheme and stay the same in light and dark
 * themes.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Colour names of the app's composables, read from the current Material colour scheme (the one
 * [AppTheme] or the app configuration's theme provides). [current] gives the scheme itself plus
 * the success colours, which Material has no role for.
 */
object AppColors {
    /** The current colour scheme with the app's success colours. */
    class Current(private val scheme: ColorScheme) {
        val scrim: Color get() = scheme.scrim
        val iconPrimary: Color get() = scheme.onSurface
        /**
         * A constant, not a scheme role, so it is the same green whatever scheme this Current
         * holds; onSuccess is likewise always white.
         */
        val success: Color get() = Success
        val onSuccess: Color get() = Color.White
    }

    /** Green of confirmed/positive states. */
    private val Success = Color(0xFF1E8E3E)

    /**
     * The single place the scheme is read; being ReadOnlyComposable it adds no group to the
     * composition, so the many getters stay cheap.
     */
    private val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    /**
     * Builds a new Current on every read around the scheme of that moment; a Current kept beyond
     * composition keeps that scheme and does not follow a later theme change.
     */
    val current: Current @Composable @ReadOnlyComposable get() = Current(colors)

    val surface: Color @Composable @ReadOnlyComposable get() = colors.surface
    val cardBackground: Color @Composable @ReadOnlyComposable get() = colors.surfaceContainer
    val divider: Color @Composable @ReadOnlyComposable get() = colors.outlineVariant
    val outline: Color @Composable @ReadOnlyComposable get() = colors.outline
    val textPrimary: Color @Composable @ReadOnlyComposable get() = colors.onSurface
    val primaryText: Color @Composable @ReadOnlyComposable get() = colors.onSurface
    val textSecondary: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    val secondaryText: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    val secondaryTextColor: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    val tertiaryText: Color @Composable @ReadOnlyComposable get() = colors.outline
    val subtleText: Color @Composable @ReadOnlyComposable get() = colors.outline
    val mutedTextColor: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    val placeholderText: Color @Composable @ReadOnlyComposable get() = colors.outline
    val iconTint: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    val textLink: Color @Composable @ReadOnlyComposable get() = colors.primary
    val cursor: Color @Composable @ReadOnlyComposable get() = colors.primary
    /**
     * accentColor reads the tertiary role while accent on the next line reads primary, so the two
     * names give different colours.
     */
    val accentColor: Color @Composable @ReadOnlyComposable get() = colors.tertiary
    val accent: Color @Composable @ReadOnlyComposable get() = colors.primary
    val iconDefault: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    val thumbColor: Color @Composable @ReadOnlyComposable get() = colors.surface
    val neutralColor: Color @Composable @ReadOnlyComposable get() = colors.outline
    val tooltipBackground: Color @Composable @ReadOnlyComposable get() = colors.inverseSurface
    val tooltipContent: Color @Composable @ReadOnlyComposable get() = colors.inverseOnSurface
    val error: Color @Composable @ReadOnlyComposable get() = colors.error
    val negative: Color @Composable @ReadOnlyComposable get() = colors.error
    val negativeIndicator: Color @Composable @ReadOnlyComposable get() = colors.error
    /**
     * Reads the same constant as Current.success, so these three names and that member all give
     * one colour.
     */
    val success: Color @Composable @ReadOnlyComposable get() = Success
    val positive: Color @Composable @ReadOnlyComposable get() = Success
    val positiveIndicator: Color @Composable @ReadOnlyComposable get() = Success
    val contentPrimary: Color @Composable @ReadOnlyComposable get() = colors.onSurface
    val contentSecondary: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
    /** Text and icons drawn over the card artwork. */
    val contentOnCard: Color @Composable @ReadOnlyComposable get() = colors.onPrimary
    val buttonBackground: Color @Composable @ReadOnlyComposable get() = colors.secondaryContainer
}
