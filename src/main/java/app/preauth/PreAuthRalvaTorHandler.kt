package app.preauth

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.uberprocard.model.LogInCodeRequest
import ralvator.UberLoginRepository

/**
 * The log-in calls made before the user has a token: asking for the SMS code.
 */
class PreAuthRalvaTorHandler(val unauthenticatedRalvaTorManager: UberLoginRepository) {

    /** Asks the server to text a log-in code to the request's phone number. */
    suspend fun sendLogInCode(request: LogInCodeRequest): Either<Unit, ApiError> =
        unauthenticatedRalvaTorManager.requestLoginCode(request)
}
