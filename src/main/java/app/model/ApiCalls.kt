package app.model

import com.alleria.networking.api.models.Either

/**
 * Runs [call] as [safeApiCall] does (an exception becomes a failure with code 905) and hands the
 * result on: a success value to [onSuccess], an API error to [onFailure].
 */
suspend fun <T> handleApiCall(
    call: suspend () -> Either<T, ApiError>,
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (ApiError) -> Unit,
) {
    when (val result = safeApiCall(call)) {
        is Either.Success -> onSuccess(result.value)
        is Either.Failure -> onFailure(result.value)
    }
}

/** [handleApiCall] under the name some view models call it by. */
suspend fun <T> safeApiCall(
    call: suspend () -> Either<T, ApiError>,
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (ApiError) -> Unit,
) = handleApiCall(call, onSuccess, onFailure)

/**
 * Both results together: a success with both values when both succeeded, else the first failure.
 */
fun <A, B> Either<A, ApiError>.zip(other: Either<B, ApiError>): Either<Pair<A, B>, ApiError> =
    when (this) {
        is Either.Failure -> this
        is Either.Success -> when (other) {
            is Either.Failure -> other
            is Either.Success -> Either.Success(Pair(value, other.value))
        }
    }
