/*
 * Holds a receiver lambda that ignores its receiver and returns SupportPreferences with Zendesk
 * authentication turned off.
 */
package app.support2

import com.alleria.models.api.support.SupportPreferences

object PreferenceDefaults {

    @JvmStatic
    val getInitialState: SupportPreferences.() -> SupportPreferences = { SupportPreferences(isUserZendeskAuthenticated = false) }
}
