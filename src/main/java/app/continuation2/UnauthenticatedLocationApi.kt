package app.continuation2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationRequest
import com.alleria.networking.impl.manager.location.model.UnauthenticatedLocationResponse
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeRequest
import com.alleria.networking.impl.manager.location.model.VerifyPasscodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The employer-location calls made before the user has a token (no session header): the location's
 * passcode setting and the check of a location passcode.
 */
internal interface UnauthenticatedLocationApi {

    @POST("locations/settings")
    suspend fun getLocationSettings(
        @Body request: UnauthenticatedLocationRequest,
    ): Either<UnauthenticatedLocationResponse, ApiError>

    @POST("locations/verify-passcode")
    suspend fun verifyPasscode(
        @Body request: VerifyPasscodeRequest,
    ): Either<VerifyPasscodeResponse, ApiError>
}
