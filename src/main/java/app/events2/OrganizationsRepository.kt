/*
 * Turns organization responses into domain values and returns failures as they came. A single
 * organization and the organization list both go through toOrganization, while the roster match
 * keeps only its rosterMatch flag, which may be null.
 */
package app.events2

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either

class OrganizationsRepository(private val unauthenticatedOrganizationsService: UnauthenticatedOrganizationsService) {

    suspend fun getOrganization(orgId: String): Either<Organization, ApiError> = when (val response = unauthenticatedOrganizationsService.getOrganization(orgId)) {
        is Success -> Success(response.value.toOrganization())
        is Failure -> response
    }

    suspend fun matchOrganizationRoster(
        orgId: Long,
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
    ): Either<Boolean?, ApiError> = when (val response = unauthenticatedOrganizationsService.matchOrganizationRoster(orgId, firstName, lastName, phone, email)) {
        is Success -> Success(response.value.rosterMatch)
        is Failure -> response
    }

    /**
     * With a null query, page and size both become null and are dropped from the request, so an
     * unfiltered list is never paged and any page argument is ignored. With a query and page 2,
     * the call sends page 2 and size 20.
     */
    suspend fun getOrganizations(page: Int?, query: String?): Either<List<Organization>, ApiError> {
        // Paging is only sent along with a name query.
        val hasQuery = query != null

        // The version parameter is always sent as the fixed string 3, whatever the other arguments
        // are.
        return when (
            val response = unauthenticatedOrganizationsService.getOrganizations(
                query = query,
                page = page.takeIf { hasQuery },
                size = DEFAULT_PAGE_SIZE.takeIf { hasQuery },
                version = "3",
            )
        ) {
            is Success -> Success(
                response.value.map { organization ->
                    organization.toOrganization()
                },
            )

            is Failure -> response
        }
    }

    companion object {
        /**
         * This is the size sent alongside every name query.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
