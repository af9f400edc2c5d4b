package app.preauth

import app.continuation2.UnauthenticatedLocationManager
import app.model.ApiError
import app.passcode.PasscodeRequirement
import com.alleria.networking.api.models.Either
import location.LocationId

/**
 * The location calls made before the user has a token: checking an employer location's passcode.
 */
class PreAuthLocationHandler(
    private val unauthenticatedLocationManager: UnauthenticatedLocationManager
) {
    /** Where the organization of [locationId] asks for its passcode; null when the location sets none. */
    suspend fun launchLocationRequirementRequest(locationId: LocationId): Either<PasscodeRequirement?, ApiError> =
        unauthenticatedLocationManager.getPasscodeRequirement(locationId.value)

    /** True when [passcode] is the passcode of the location [locationId]. */
    suspend fun verifyPasscode(locationId: String, passcode: String): Either<Boolean, ApiError> =
        unauthenticatedLocationManager.verifyPasscode(locationId, passcode)
}
