/*
 * Declares the Retrofit suspend endpoints used before a user holds a token: code requests,
 * sign-up, login validation, logout, location lookup and terms. Every call returns an Either whose
 * failure side is ApiError. AuthApiClient reads the token for sign-up and both validations from
 * the response header, not from the UserIdResponse body.
 */
package app.auth

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.networking.impl.manager.v2.model.GetLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.LocationOrganizationResponse
import com.alleria.networking.impl.manager.v2.model.SignUpRequest
import com.alleria.networking.impl.manager.v2.model.ValidateLogInCodeRequest
import com.alleria.networking.impl.manager.v2.model.ValidateSsoLoginCodeRequest
import com.alleria.networking.impl.models.UserIdResponse
import app.network.Timeout
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface UnauthenticatedV2Api {
    /**
     * A Unit success only confirms the request was accepted. No data comes back.
     */
    @POST("v2/login/get-code")
    suspend fun getLogInCode(
        @Body request: GetLogInCodeRequest,
    ): Either<Unit, ApiError>

    @POST("v2/signup/get-code")
    suspend fun getSignUpCode(
        @Body request: PhoneNumberCodeRequest,
    ): Either<Unit, ApiError>

    /**
     * Sign-up alone carries a 60-second Timeout annotation.
     */
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    @POST("v2/signup")
    suspend fun signUp(
        @Body request: SignUpRequest,
        @Query("version") version: String,
    ): Either<UserIdResponse, ApiError>

    /**
     * The body carries only the user id. The token is read by the caller from headers.
     */
    @POST("v2/login/validate-code")
    suspend fun validateLogInCode(
        @Body request: ValidateLogInCodeRequest,
    ): Either<UserIdResponse, ApiError>

    @POST("v2/login/validate-sso")
    suspend fun validateSsoLogin(
        @Body request: ValidateSsoLoginCodeRequest,
    ): Either<UserIdResponse, ApiError>

    /**
     * The value is sent verbatim as the Authorization header, so the caller must pass it fully
     * formatted.
     */
    @POST("v2/login/logout")
    suspend fun logout(
        @Header("Authorization") formattedToken: String,
    ): Either<Unit, ApiError>

    @GET("v2/unspecified-location")
    suspend fun getUnspecifiedLocation(): Either<String, ApiError>

    /**
     * This path uses the p1 prefix, unlike the v2 routes. Retrofit URL-encodes locationId by
     * default before substituting it.
     */
    @GET("p1/locations/{locationId}")
    suspend fun getLocationOrganization(
        @Path("locationId") locationId: String,
    ): Either<LocationOrganizationResponse, ApiError>

    /** The terms a new user accepts at sign-up (UnauthenticatedTermsManager.fetchTerms). */
    @GET("v2/terms")
    suspend fun fetchTerms(): Either<List<com.alleria.networking.impl.manager.terms.model.TermResponse>, ApiError>
}
