package app.preauth

import app.events2.OrganizationsRepository
import app.model.ApiError
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either

/**
 * The organisation calls made before the user has a token.
 */
class PreAuthOrganizationsHandler(
    private val unauthenticatedOrganizationsManager: OrganizationsRepository
) {
    /** The organisation with id [orgId]. */
    suspend fun getOrganization(orgId: String): Either<Organization, ApiError> =
        unauthenticatedOrganizationsManager.getOrganization(orgId)

    /** A page of the organisations whose name matches [query] (all of them without a query). */
    suspend fun getOrganizations(page: Int?, query: String?): Either<List<Organization>, ApiError> =
        unauthenticatedOrganizationsManager.getOrganizations(page, query)
}
