package app.continuation2

import app.model.ApiError
import app.passcode.PasscodeRequirement
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationRequest
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeRequest

/**
 * The location calls made before sign-up finishes: where an employer location asks for its
 * passcode, and whether a passcode typed for a location is the right one.
 */
class UnauthenticatedLocationManager internal constructor(
    private val unauthenticatedLocationService: UnauthenticatedLocationApi,
) {

    /**
     * The location's PASSCODE_REQD setting; a setting that is absent or names no known requirement
     * comes back as null.
     */
    suspend fun getPasscodeRequirement(locationId: String): Either<PasscodeRequirement?, ApiError> =
        unauthenticatedLocationService.getLocationSettings(UnauthenticatedLocationRequest(locationId))
            .map { response ->
                response.passcodeWrapper.passcodeRequirement?.let { name ->
                    PasscodeRequirement.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
                }
            }

    /** True when [passcode] is the passcode of [locationId]; false when the server rejects it. */
    suspend fun verifyPasscode(locationId: String, passcode: String): Either<Boolean, ApiError> =
        unauthenticatedLocationService.verifyPasscode(VerifyPasscodeRequest(locationId, passcode))
            .map { it.isPasscodeCorrect }
}
