package app.preauth

import app.continuation2.UnauthenticatedLocationManager
import app.model.ApiError
import com.alleria.networking.api.models.Either

/**
 * The location calls made before the user has a token: checking an employer location's passcode.
 */
class PreAuthLocationHandler(
    private val unauthenticatedLocationManager: UnauthenticatedLocationManager
) {
    /** True when [passcode] is the passcode of the location [locationId]. */
    suspend fun verifyPasscode(locationId: String, passcode: String): Either<Boolean, ApiError> =
        unauthenticatedLocationManager.verifyPasscode(locationId, passcode)
}
