package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ripple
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
    val lightAppColors: ColorPalette,
    val darkAppColors: ColorPalette,
    val lightAppButtonValues: ThemeTokens,
    val darkAppButtonValues: ThemeTokens,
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

    /**
     * The theme for composables that have no [AppConfiguration] at hand, such as the launch screen:
     * `AppTheme { ... }` wraps content in a Material 3 theme with the light or dark colour scheme,
     * following the system setting. The colour names below read the current scheme, so they
     * follow whichever theme encloses the caller.
     */
    companion object {
        /** Green of confirmed/success states; the Material scheme has no success role. */
        private val Success = Color(0xFF1E8E3E)

        /** Amber of pending/warning states; the Material scheme has no warning role. */
        private val Warning = Color(0xFFE37400)

        @Composable
        operator fun invoke(content: @Composable () -> Unit) {
            MaterialTheme(
                colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(),
                content = content,
            )
        }

        val colors: ColorScheme
            @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

        val displayStyle: TextStyle
            @Composable @ReadOnlyComposable get() = MaterialTheme.typography.displaySmall

        val primary: Color @Composable @ReadOnlyComposable get() = colors.primary
        val secondary: Color @Composable @ReadOnlyComposable get() = colors.secondary
        val accent: Color @Composable @ReadOnlyComposable get() = colors.tertiary
        val accentColor: Color @Composable @ReadOnlyComposable get() = colors.tertiary
        val onAccentColor: Color @Composable @ReadOnlyComposable get() = colors.onTertiary
        val error: Color @Composable @ReadOnlyComposable get() = colors.error
        val warning: Color @Composable @ReadOnlyComposable get() = Warning
        val successColor: Color @Composable @ReadOnlyComposable get() = Success

        val surface: Color @Composable @ReadOnlyComposable get() = colors.surface
        val surfaceColor: Color @Composable @ReadOnlyComposable get() = colors.surface
        val backgroundColor: Color @Composable @ReadOnlyComposable get() = colors.background
        val cardColor: Color @Composable @ReadOnlyComposable get() = colors.surfaceContainer
        val cardBackground: Color @Composable @ReadOnlyComposable get() = colors.surfaceContainer
        val cardsRowBackground: Color @Composable @ReadOnlyComposable get() = colors.surfaceContainerLow
        val activityCardBackground: Color @Composable @ReadOnlyComposable get() = colors.surfaceContainer
        val activityCardBorder: Color @Composable @ReadOnlyComposable get() = colors.outlineVariant
        val inputBackground: Color @Composable @ReadOnlyComposable get() = colors.surfaceVariant
        val tooltipBackground: Color @Composable @ReadOnlyComposable get() = colors.inverseSurface

        val onSurface: Color @Composable @ReadOnlyComposable get() = colors.onSurface
        val contentColor: Color @Composable @ReadOnlyComposable get() = colors.onSurface
        val textPrimary: Color @Composable @ReadOnlyComposable get() = colors.onSurface
        val inputTextColor: Color @Composable @ReadOnlyComposable get() = colors.onSurface
        val textSecondary: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
        val secondaryTextColor: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
        val mutedColor: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
        val mutedTextColor: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
        val hintTextColor: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
        val iconTint: Color @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
        val inactive: Color @Composable @ReadOnlyComposable get() = colors.outlineVariant
        val progressDotColor: Color @Composable @ReadOnlyComposable get() = colors.primary
        val linkColor: Color @Composable @ReadOnlyComposable get() = colors.primary
        val cursorColor: Color @Composable @ReadOnlyComposable get() = colors.primary

        val outline: Color @Composable @ReadOnlyComposable get() = colors.outline
        val outlineColor: Color @Composable @ReadOnlyComposable get() = colors.outline
        val border: Color @Composable @ReadOnlyComposable get() = colors.outline
        val borderColor: Color @Composable @ReadOnlyComposable get() = colors.outline
    }
}
