/*
 * Retrofit endpoints for phone log-in: request a code, then log in with it. Both paths are
 * relative to the service's base URL, and results arrive as Either.
 */
package ralvator

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInCodeRequest
import com.alleria.networking.impl.manager.uberprocard.model.LogInRequest
import com.alleria.networking.impl.models.UserTokenInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RalvaTorApi {

  @POST("registration/login/get-code")
  suspend fun requestLoginCode(@Body requestBody: LogInCodeRequest): Either<Unit, ApiError>

  @POST("registration/login")
  suspend fun login(@Body requestBody: LogInRequest): Either<UserTokenInfoResponse, ApiError>
}
