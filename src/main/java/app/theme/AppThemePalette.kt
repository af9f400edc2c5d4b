package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The few roles TextComponentsKt reads as AppTheme.palette, from the current colour scheme. */
class AppThemePalette(
    val accent: Color,
    val buttonContainer: Color,
    val content: Color,
    val chipBackground: Color,
)

val AppTheme.Companion.palette: AppThemePalette
    @Composable @ReadOnlyComposable get() = AppThemePalette(
        accent = colors.tertiary,
        buttonContainer = colors.primary,
        content = colors.onPrimary,
        chipBackground = colors.surfaceContainer,
    )

/** WidgetScreens' badge (deposit count) and icon colours, and the web widgets' background. */
val AppTheme.Companion.badgeBackground: Color
    @Composable @ReadOnlyComposable get() = colors.secondaryContainer
val AppTheme.Companion.badgeContent: Color
    @Composable @ReadOnlyComposable get() = colors.onSecondaryContainer
val AppTheme.Companion.iconColor: Color
    @Composable @ReadOnlyComposable get() = colors.onSurfaceVariant
val AppTheme.Companion.webBackground: Color
    @Composable @ReadOnlyComposable get() = colors.surface
