/*
 * Runs at startup as the dark-mode module and forces light mode unless dark mode is allowed. It
 * asks DarkModeChecker, which also sets FeatureFlags.enabled, and leaves the night mode untouched
 * only when that check passes. Otherwise it turns night mode off through UiModeManager on Android
 * 12 and later, or through AppCompatDelegate on older versions.
 */
package ui.theme

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.config.AppConfiguration
import app.config.AppFlavor
import app.initialization.InAppModule
import app.initialization.InitializerType

class DarkModeOption(
    private val isDarkModeEnabled: DarkModeChecker,
    private val appConfiguration: AppConfiguration,
    private val context: Context,
): InAppModule() {
    override val type: InitializerType = InitializerType.DARK_MODE

    override fun initialize() {
        val isDarkModeFlagEnabled = isDarkModeEnabled.isDarkModeEnabled()
        // This repeats the brand test inside DarkModeChecker, which already returns false for any
        // other brand.
        if (
            isDarkModeFlagEnabled && appConfiguration.brand in arrayOf(
                AppFlavor.Branch,
                AppFlavor.UberProCard,
                AppFlavor.InstacartCard,
            )
        ) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
        } else {
            @Suppress("DEPRECATION")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
