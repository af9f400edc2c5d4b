package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.config.AppConfiguration
import app.config.AppFlavor
import app.config.ColorPalette
import app.config.FontResources
import app.config.ModeKey
import app.config.PaletteAccess
import app.config.ProviderKey
import app.config.ThemeHolder
import app.config.ThemeTokens
import app.config.TypographyAccess
import app.config.Typography
import app.flags.FeatureFlags

/**
 * UberProCard's CompositionLocal theme provider. Supplies:
 *
 * - [ColorPalette] (light or dark based on a feature flag)
 * - [Typography]
 * - [ThemeTokens] (button values, light or dark based on the same flag)
 * - [AppFlavor.UberProCard] as the provider
 */
class AppTheme(
    private val lightAppColors: ColorPalette,
    private val darkAppColors: ColorPalette,
    private val lightAppButtonValues: ThemeTokens,
    private val darkAppButtonValues: ThemeTokens,
    private val appTypography: Typography,
) : AppConfiguration {
    override val brand = AppFlavor.UberProCard
    /**
     * The scheme already ends in "://", so appended paths need no separator.
     */
    override val deepLinkScheme = "uberprocard://"
    override val tokens = FontResources()

    /**
     * Wraps content with the theme's CompositionLocal providers.
     *
     * Supplies:
     * - PaletteAccess.paletteKey — the light or dark palette
     * - TypographyAccess.typographyKey — the app typography
     * - AppTheme.themeKey — the light or dark button values
     * - ModeKey — LIGHT or DARK, following the feature flag
     * - LocalIndication — a bounded ripple
     * - ProviderKey — AppFlavor.UberProCard
     */
    @Composable
    override fun Content(content: @Composable () -> Unit) {
        // Key and result are the same read, so this always equals the flag at the current
        // recomposition.
        val darkModeEnabled = remember(FeatureFlags.enabled) { FeatureFlags.enabled }
        // Palette, button values and mode switch together, so the provided locals never disagree
        // on light versus dark.
        val (colors, buttonValues, mode) =
            if (darkModeEnabled) {
                Triple(darkAppColors, darkAppButtonValues, ThemeHolder.DARK)
            } else {
                Triple(lightAppColors, lightAppButtonValues, ThemeHolder.LIGHT)
            }
        // Unspecified radius and color make the ripple take its default size and the current
        // content color. Bounded keeps it clipped to the component.
        CompositionLocalProvider(
            PaletteAccess.paletteKey provides colors,
            TypographyAccess.typographyKey provides appTypography,
            app.config.AppTheme.themeKey provides buttonValues,
            ModeKey provides mode,
            LocalIndication provides ripple(
                bounded = true,
                radius = Dp.Unspecified,
                color = Color.Unspecified,
            ),
            ProviderKey provides AppFlavor.UberProCard,
        ) {
            content()
        }
    }
}
