package app.preauth

import app.events2.OrganizationChildrenRepository
import app.model.ApiError
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either

/**
 * The organisation-children calls made before the user has a token.
 */
class PreAuthOrganizationChildrenHandler(
    private val unauthenticatedOrganizationChildrenManager: OrganizationChildrenRepository
) {
    /** A page of [parentOrgId]'s child organisations whose name matches [query]. */
    suspend fun getOrganizationChildren(page: Int?, size: Int?, parentOrgId: String, query: String?): Either<List<Organization>, ApiError> =
        unauthenticatedOrganizationChildrenManager.getOrganizationChildren(page, size, parentOrgId, query)
}
