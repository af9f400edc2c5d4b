/*
 * Declares the Retrofit endpoints for email verification and passcode management, with paths
 * relative to the client's base URL. Each suspend call returns an Either whose success side is the
 * decoded body, or Unit when no body is used, and whose other side is an ApiError. AuthRepository
 * turns these responses into plain values.
 */
package auth2

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.auth.model.EmailVerifiedResponse
import com.alleria.networking.impl.manager.auth.model.PasscodeResponse
import com.alleria.networking.impl.manager.auth.model.ResetPasscodeRequest
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.networking.impl.manager.auth.model.TokenResponse
import com.alleria.networking.impl.manager.auth.model.ValidatePasscodeRequest
import com.alleria.networking.impl.models.UserIdResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AuthService {

    @GET("email-verified")
    suspend fun getEmailVerified(): Either<EmailVerifiedResponse, ApiError>

    @POST("access_code")
    suspend fun setNewPasscode(@Body request: SetNewPasscodeRequest): Either<Unit, ApiError>;

    /**
     * The version query value must match the one sent to resetPasscode when the reset was started.
     */
    @POST("access_code/reset_confirm")
    suspend fun confirmPasscodeReset(
        @Body request: ResetPasscodeRequest,
        @Query("version") version: Int,
    ): Either<Unit, ApiError>;

    // Passcode endpoints
    @GET("access_code")
    suspend fun getPasscode(): Either<PasscodeResponse, ApiError>

    /**
     * Starts a reset with no request body: the version goes only in the query string.
     */
    @POST("access_code/reset")
    suspend fun resetPasscode(
        @Query("version") version: Int
    ): Either<Unit, ApiError>

    /**
     * Exchanges a passcode for a token, and AuthRepository keeps only the token field of the
     * response.
     */
    @POST("access_code/token")
    suspend fun requestPasscodeToken(@Body request: ValidatePasscodeRequest): Either<TokenResponse, ApiError>

    // Email verification
    @POST("email-verification",)
    suspend fun verifyEmail(): Either<UserIdResponse, ApiError>

}
