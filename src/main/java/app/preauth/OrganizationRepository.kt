package app.preauth

import app.organizations.OrganizationsManager
import app.organization.api.OrganizationLocalStorage
import com.alleria.models.api.organizations.OrganizationPreferences
import kotlinx.coroutines.flow.Flow

class OrganizationRepository(
    private val organizationsManager: OrganizationsManager,
    private val organizationLocalStorage: OrganizationLocalStorage,
) {

    /** The organization preferences store (EventTracker reads its dataStore directly). */
    val preferencesStore: OrganizationLocalStorage
        get() = organizationLocalStorage

    /** The stored organization preferences (org id, settings); emits again after each update. */
    val organizationPreferences: Flow<OrganizationPreferences>
        get() = organizationLocalStorage.dataStore.data

    /**
     * Delegates straight to organizationLocalStorage.updateData; this class keeps no in-memory
     * copy of the preferences.
     */
    suspend fun updatePreferences(block: (OrganizationPreferences) -> OrganizationPreferences) {
        organizationLocalStorage.updateData(block)
    }
}
