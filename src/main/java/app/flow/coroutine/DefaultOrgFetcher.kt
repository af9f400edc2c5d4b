package app.flow.coroutine

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.whitelabel.model.DefaultOrgResponse

/**
 * Fetches default organization ID.
 */
class DefaultOrgFetcher(private val unauthenticatedWhiteLabelService: WhiteLabelApi) {
    /**
     * Fetches default organization ID. If the request fails, the failure is returned.
     */
    suspend fun fetchDefaultOrgId(): Either<Long, ApiError> {
        // A success is reduced to the organization id; a Failure is returned unchanged.
        return when (val either = unauthenticatedWhiteLabelService.fetchDefaultOrg()) {
            is Success -> {
                // Throws ClassCastException if the success value is not a DefaultOrgResponse.
                val response = either.value as DefaultOrgResponse
                Success(response.id)
            }
            is Failure -> either
        }
    }
}
