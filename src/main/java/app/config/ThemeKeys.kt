package app.config

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the provided palette and button values are the light or the dark ones; the theme
 * provides it with them, and without a theme it reads LIGHT.
 */
val ModeKey: ProvidableCompositionLocal<ThemeHolder.Mode> = staticCompositionLocalOf { ThemeHolder.LIGHT }

/** The brand the screens are shown for: ProviderHolder.providerKey (AppFlavor.Branch without a theme). */
val ProviderKey: ProvidableCompositionLocal<AppFlavor> = ProviderHolder.providerKey

/** The same brand key under the name the Compose screens read (ProviderHolder.LocalAppFlavor). */
val LocalAppFlavor: ProvidableCompositionLocal<AppFlavor> = ProviderHolder.LocalAppFlavor
