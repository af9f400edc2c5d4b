/*
 * Declares Retrofit POST endpoints for phone-number checks that are made without a signed-in
 * session. Each endpoint takes a request body and returns an Either holding either the decoded
 * response or an ApiError. PhoneVerificationRepository uses the two verify-new-number calls.
 */
package auth2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.models.NewPhoneNumberCodeRequest
import com.alleria.networking.impl.models.PhonePasscodeMatchRequest
import com.alleria.networking.impl.models.UserTokenInfoResponse
import com.alleria.networking.impl.models.VerifyNewPhoneCodeRequest
import com.alleria.networking.impl.models.VerifyNewPhoneCodeResponse
import com.alleria.networking.impl.models.VerifyNewPhoneTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface UnauthenticatedAuthService {

    /**
     * Success carries Unit, so only whether the call succeeded is known.
     */
    @POST("verify-phone-number-passcode-match")
    suspend fun verifyPhonePasscodeMatch(@Body request: PhonePasscodeMatchRequest): Either<Unit, ApiError>

    /**
     * PhoneVerificationRepository reduces this response to its email.
     */
    @POST("verify-new-phone-number-code")
    suspend fun verifyNewPhoneCode(@Body request: VerifyNewPhoneCodeRequest): Either<VerifyNewPhoneCodeResponse, ApiError>

    /**
     * PhoneVerificationRepository reduces this response to its token.
     */
    @POST("verify-new-phone-number-token")
    suspend fun verifyNewPhoneToken(@Body request: VerifyNewPhoneTokenRequest): Either<UserTokenInfoResponse, ApiError>

    @POST("send-new-phone-number-code")
    suspend fun sendNewPhoneNumberCode(@Body request: NewPhoneNumberCodeRequest): Either<Unit, ApiError>
}
