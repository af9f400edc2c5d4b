package app.organization.api

import com.alleria.models.api.organizations.OrganizationPreferences
import androidx.datastore.core.DataStore

/** The stored preferences of the user's organisation (its settings, id, chat flag). */
interface OrganizationLocalStorage {
    /** The store of the preferences; its data emits again after every update. */
    val dataStore: DataStore<OrganizationPreferences>

    /** Stores [transform] applied to the current preferences. */
    suspend fun updateData(transform: (OrganizationPreferences) -> OrganizationPreferences)

    /** Puts the default preferences back in place of whatever is stored. */
    suspend fun refreshPreferences()
}
