package app.preauth

import app.flow.coroutine.DefaultOrgFetcher
import app.model.ApiError
import com.alleria.networking.api.models.Either

/**
 * The white-label calls made before the user has a token.
 */
class PreAuthWhiteLabelHandler(
    private val unauthenticatedWhiteLabelManager: DefaultOrgFetcher
) {
    /** The id of the partner organisation this white-label app belongs to. */
    suspend fun getWhiteLabelOrganizationId(): Either<Long, ApiError> =
        unauthenticatedWhiteLabelManager.fetchDefaultOrgId()
}
