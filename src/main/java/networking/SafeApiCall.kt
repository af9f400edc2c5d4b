package networking

import app.model.ApiError
import com.alleria.networking.api.models.Either

/** The call guarded as app.model.safeApiCall does: a thrown exception becomes a failure with code 905. */
suspend fun <T> safeApiCall(call: suspend () -> Either<T, ApiError>): Either<T, ApiError> =
    app.model.safeApiCall(call)

/**
 * Runs the guarded [call] and hands its value to [onSuccess] or its error to [onFailure].
 */
suspend fun <T> safeApiCall(
    call: suspend () -> Either<T, ApiError>,
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (ApiError) -> Unit,
) {
    when (val result = app.model.safeApiCall(call)) {
        is Either.Success -> onSuccess(result.value)
        is Either.Failure -> onFailure(result.value)
    }
}
