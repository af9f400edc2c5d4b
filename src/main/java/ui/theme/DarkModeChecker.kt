/*
 * Decides whether dark mode applies and stores the answer in the global FeatureFlags.enabled, so
 * every call overwrites that flag. Only three brand flavors qualify, and for them the cached
 * config must list ENABLE_DARK_MODE.
 */
package ui.theme

import android.content.Context
import app.config.AppConfiguration
import app.config.AppFlavor
import app.flags.FeatureFlags
import kotlinx.coroutines.runBlocking
import app.preauth.PreAuthCommonStorageHandler

class DarkModeChecker(
    private val context: Context,
    private val commonRepository: PreAuthCommonStorageHandler,
    private val appConfiguration: AppConfiguration,
){
    fun isDarkModeEnabled(): Boolean {
        val isDarkModeSupported =  appConfiguration.brand in arrayOf(
            AppFlavor.Branch,
            AppFlavor.UberProCard,
            AppFlavor.InstacartCard,
        )
        if(!isDarkModeSupported){
            FeatureFlags.enabled = false
            return false
        }
        // Blocks the calling thread until the cached config is read; a missing config or feature
        // list counts as disabled.
        FeatureFlags.enabled = runBlocking {
            commonRepository.getCachedConfig()?.enabledFeatures?.contains("ENABLE_DARK_MODE") ?: false
        }
        return FeatureFlags.enabled
    }

}
