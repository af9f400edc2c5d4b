package app.preauth

import app.organizations.OrganizationsManager
import app.organization.api.OrganizationLocalStorage
import com.alleria.models.api.organizations.OrganizationPreferences
import app.model.ApiError
import app.model.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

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

    /**
     * The id of the organization active for [accountId], as stored in the organization preferences;
     * a failure (code 905) when none is stored.
     */
    suspend fun getActiveOrganizationID(accountId: String): Either<String, ApiError> {
        val orgId = organizationPreferences.first().orgId
        return if (orgId.isNotBlank()) Either.success(orgId)
        else Either.failure(
            UnknownError(IllegalStateException("No active organization for account $accountId"), 905,
                DialogContent.Error(errorCode = 905))
        )
    }
}
