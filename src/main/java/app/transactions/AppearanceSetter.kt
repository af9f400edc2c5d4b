package app.transactions

import com.alleria.models.api.profile.ThemeSetting

/**
 * Applies the user's saved appearance (light, dark or system) to the app; [appearanceMode] is the mode
 * in force before the change.
 */
interface AppearanceSetter {
    suspend fun applyTheme(appearanceMode: ThemeSetting)
}
