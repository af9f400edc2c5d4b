package app.preauth

import app.organizations.OrganizationsManager
import app.organizationstorage.OrganizationLocalStorage
import com.alleria.models.api.organizations.OrganizationPreferences

internal class OrganizationRepository(
    private val organizationsManager: OrganizationsManager,
    private val organizationLocalStorage: OrganizationLocalStorage,
) {

    /**
     * Delegates straight to organizationLocalStorage.updateData; this class keeps no in-memory
     * copy of the preferences.
     */
    suspend fun updatePreferences(block: (OrganizationPreferences) -> OrganizationPreferences) {
        organizationLocalStorage.updateData(block)
    }
}
