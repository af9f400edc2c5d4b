/*
 * Wraps fixed SupportPreferences results as functions from old to new preferences, so they can be
 * passed as updaters. The two shared instances turn Zendesk authentication on or off.
 */
package app.support2

import com.alleria.models.api.support.SupportPreferences

class SupportPreferencesUpdater private constructor(private val update: SupportPreferencesUpdater.() -> SupportPreferences) : (SupportPreferences) -> SupportPreferences {

    /**
     * The argument is ignored, and the result always comes from update, so whatever the old
     * preferences held is replaced.
     */
    override fun invoke(fromPreferences: SupportPreferences): SupportPreferences =
        update()

    companion object {
        val enabledUpdate = SupportPreferencesUpdater { SupportPreferences(isUserZendeskAuthenticated = true) }

        val disabledUpdate = SupportPreferencesUpdater { SupportPreferences(isUserZendeskAuthenticated = false) }
    }
}
