package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Light or dark appearance of the app. */
enum class Theme {
    LIGHT,
    DARK;

    object ThemeHolder {
        /** The appearance in use where it is read: dark when the system is in dark mode. */
        val current: Theme
            @Composable
            @ReadOnlyComposable
            get() = if (isSystemInDarkTheme()) DARK else LIGHT
    }
}
