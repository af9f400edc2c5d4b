package defaults

import app.config.PaletteAccess
import app.config.ThemeHolder

/**
 * What a composition reads under app.config.PaletteAccess.paletteKey when no theme provided one:
 * the default colour palette (factory.ServiceFactory's remaining kinds hand it to the key).
 */
object FallbackDefault {
    val instance: ThemeHolder
        get() = PaletteAccess.defaultPalette
}
