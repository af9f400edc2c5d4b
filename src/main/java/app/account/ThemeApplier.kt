/*
 * Applies the saved appearance setting as the app's night mode, but only for the Branch,
 * UberProCard and InstacartCard brands; any other brand returns without changes. applyTheme reads
 * the stored theme setting, sets FeatureFlags.enabled to whether that setting resolves to dark,
 * and compares it with the given appearanceMode to decide whether authRepository.isRefreshing must
 * be set. The mode is then applied through UiModeManager on Android S and later, or through
 * AppCompatDelegate on the main thread on older versions.
 */
package app.account

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.alleria.models.api.profile.ThemeSetting as AppearanceMode
import app.config.AppConfiguration
import app.config.AppFlavor
import app.config.impl.AppConfigurationImpl
import app.flags.FeatureFlags
import app.preauth.AuthSessionStore
import app.preauth.PreAuthCommonStorageHandler
import app.transactions.AppearanceSetter
import app.ui2.ContextUtils.isDarkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeApplier(
    private val appConfiguration: AppConfiguration,
    private val commonRepository: PreAuthCommonStorageHandler,
    private val authRepository: AuthSessionStore,
    private val context: Context
) : AppearanceSetter {

    /**
     * The stored preference is what gets applied; appearanceMode only decides whether isRefreshing
     * is set.
     */
    override suspend fun applyTheme(
        appearanceMode: AppearanceMode
    ) {
        if ((appConfiguration as AppConfigurationImpl).brand.let { it == AppFlavor.Branch || it == AppFlavor.UberProCard || it == AppFlavor.InstacartCard }) {
            val themePreference = commonRepository.loadCommonData().themeSetting
            // Example: SYSTEM on a device in dark mode gives true, DARK gives true, LIGHT gives
            // false.
            FeatureFlags.enabled =
                themePreference == AppearanceMode.SYSTEM && context.isDarkMode() || themePreference == AppearanceMode.DARK
            // True when going from appearanceMode to the saved preference changes the effective theme
            val requiresImmediate = appearanceMode == AppearanceMode.LIGHT && themePreference == AppearanceMode.DARK ||
                appearanceMode == AppearanceMode.DARK && themePreference == AppearanceMode.LIGHT ||
                appearanceMode == AppearanceMode.SYSTEM && !context.isDarkMode() && themePreference == AppearanceMode.DARK ||
                appearanceMode == AppearanceMode.SYSTEM && context.isDarkMode() && themePreference == AppearanceMode.LIGHT ||
                appearanceMode == AppearanceMode.DARK && !context.isDarkMode() && themePreference == AppearanceMode.SYSTEM ||
                appearanceMode == AppearanceMode.LIGHT && context.isDarkMode() && themePreference == AppearanceMode.SYSTEM
            // Each setting maps to a UiModeManager value for S and later and an AppCompatDelegate
            // value for older versions; -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
            val (alleRiaCompatDelegate, delegate) = when (themePreference) {
                AppearanceMode.SYSTEM -> UiModeManager.MODE_NIGHT_AUTO to -1
                AppearanceMode.DARK -> UiModeManager.MODE_NIGHT_YES to AppCompatDelegate.MODE_NIGHT_YES
                AppearanceMode.LIGHT -> UiModeManager.MODE_NIGHT_NO to AppCompatDelegate.MODE_NIGHT_NO
            }
            // This method only sets the flag to true. Example: appearanceMode SYSTEM on a light
            // device with a DARK preference sets it.
            if (requiresImmediate) {
                authRepository.isRefreshing = true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setApplicationNightMode(alleRiaCompatDelegate)
            } else {
                // The older path switches to the main thread, while the S path calls UiModeManager
                // on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    AppCompatDelegate.setDefaultNightMode(delegate)
                }
            }
        }
    }
}
