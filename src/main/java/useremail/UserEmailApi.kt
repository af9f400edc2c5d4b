/*
 * Declares Retrofit calls for updating an email and verifying it or the account.
 */
package useremail

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.useremail.model.UpdateEmailRequest
import app.model.ApiError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call returns Either with Unit on success, so success carries no body.
 */
interface UserEmailApi {
  @POST("email")
  suspend fun updateEmail(
    @Body requestBody: UpdateEmailRequest,
  ): Either<Unit, ApiError>

  @GET("email/verify")
  suspend fun verifyEmail(
    @Query("token") token: String,
  ): Either<Unit, ApiError>

  @GET("email/verify-account")
  suspend fun verifyAccount(
    @Query("token") token: String,
  ): Either<Unit, ApiError>

  /**
   * The same path as verifyAccount, but sent as a POST with no token.
   */
  @POST("email/verify-account")
  suspend fun sendAccountVerification(): Either<Unit, ApiError>
}
