/*
 * Finds an organization without a signed-in user in two steps. The pre-auth V2 manager turns a
 * lookup value into an organization id, and that id, as a string, then fetches the organization.
 */
package app.account

import app.model.ApiError
import app.model.Success
import app.preauth.PreAuthOrganizationsHandler
import app.preauth.PreAuthV2Handler
import com.alleria.models.api.organizations.Organization
import com.alleria.networking.api.models.Either
import app.model.safeApiCall

class UnauthenticatedOrganizationLookup(
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val unauthenticatedOrganizationsRepository: PreAuthOrganizationsHandler,
) {
    suspend fun fetchOrganization(lookupValue: String): Either<Organization?, ApiError> {
        val organizationIdResponse = safeApiCall { unauthenticatedV2Repository.unauthenticatedV2Manager.fetchLocationId(lookupValue) }
        // A failed id lookup becomes a success holding null, so only the second call can return an
        // error.
        if (organizationIdResponse !is Either.Success) {
            return Either.success(null)
        }

        val organizationId = organizationIdResponse.value
        // A null id skips the organization fetch and gives a success holding null; otherwise the
        // fetch result, success or error, is returned as it is.
        val response: Either<Organization?, ApiError> = if (organizationId != null) {
            safeApiCall {
                unauthenticatedOrganizationsRepository.getOrganization(organizationId.toString())
            }
        } else {
            Either.success(null)
        }
        return response
    }

    /** The organization with id [organizationId]; a failed fetch is returned unchanged. */
    suspend fun getOrganization(organizationId: String): Either<Organization, ApiError> =
        unauthenticatedOrganizationsRepository.getOrganization(organizationId)
}
