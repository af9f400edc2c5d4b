package defaults

import app.config.AppTheme
import app.config.ThemeTokens

/**
 * What a composition reads under app.config.AppTheme.themeKey when no theme provided one: the
 * default theme tokens (factory.ServiceFactory kind 27 hands it to the key).
 */
object PrimaryDefault {
    val instance: ThemeTokens
        get() = AppTheme.defaultTheme
}
