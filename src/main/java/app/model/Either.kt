package app.model

import com.alleria.networking.api.models.Either

/** Either's success case, under the name these files import. */
typealias Success<S> = Either.Success<S>

/** Either's failure case, under the name these files import. */
typealias Failure<F> = Either.Failure<F>

typealias EitherSuccess<S> = Either.Success<S>

typealias EitherFailure<F> = Either.Failure<F>

fun <S> Either.Companion.success(value: S): Either<S, Nothing> = Either.Success(value)

fun <F> Either.Companion.failure(value: F): Either<Nothing, F> = Either.Failure(value)

fun <F> Either.Companion.left(value: F): Either<Nothing, F> = Either.Failure(value)

/**
 * Runs [call] and returns its result; an exception thrown on the way (no connection, a body that
 * doesn't parse) becomes a failure with code 905 instead of reaching the caller. Cancellation is
 * passed on.
 */
suspend fun <T> safeApiCall(call: suspend () -> Either<T, ApiError>): Either<T, ApiError> =
    try {
        call()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Either.Failure(UnknownError(e, 905, com.alleria.androidextensions.api.util.DialogContent.Error(errorCode = 905)))
    }
