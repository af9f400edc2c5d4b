package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The display setting the text wrappers read: when [isEnabled], texts are shown in full; when not,
 * app.ui3.PlaceholderText shows only the first lines. A screen provides it with
 * `CompositionLocalProvider(DisplaySettings.local provides DisplaySettings(false))`.
 */
data class DisplaySettings(val isEnabled: Boolean) {
    companion object {
        /** The setting the nearest provider gives; full display when none does. */
        val local = staticCompositionLocalOf { DisplaySettings(true) }

        val current: DisplaySettings
            @Composable @ReadOnlyComposable get() = local.current
    }
}
