/*
 * Wraps RalvaTorApi for log-in, passing the code request straight through and reducing a log-in
 * response to its token.
 */
package ralvator

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInCodeRequest
import com.alleria.networking.impl.manager.uberprocard.model.LogInRequest

class UberLoginRepository(
  private val unauthenticatedRalvaTorService: RalvaTorApi,
) {

  /** Asks the server to text a log-in code to the request's phone number. */
  suspend fun requestLoginCode(request: LogInCodeRequest): Either<Unit, ApiError> =
    unauthenticatedRalvaTorService.requestLoginCode(request)

  suspend fun login(
    phoneNumber: String,
    verificationCode: String,
  ): Either<String, ApiError> {
    // Success keeps only the token from UserTokenInfoResponse, and a failure is returned as it is,
    // so callers see the original ApiError.
    return when (val result = unauthenticatedRalvaTorService.login(LogInRequest(phoneNumber, verificationCode))) {
      is Success -> Either.Companion.success(result.value.token)
      is Failure -> result
    }
  }
}
