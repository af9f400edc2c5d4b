package app.model

import app.logging.LoggerImpl
import com.alleria.networking.api.models.Either

/** The scope of an [either] block: [bind] takes a success's value, or ends the block with the failure. */
class EitherScope internal constructor() {
    fun <S> Either<S, *>.bind(): S = when (this) {
        is Either.Success -> value
        is Either.Failure -> throw BindFailure(value)
    }
}

/** Carries a bound failure out of an [either] block. */
private class BindFailure(val error: Any?) : RuntimeException(null, null, false, false)

/**
 * Runs [block]; the first failure it binds ends it: that failure is logged when [logErrors] is set,
 * handed to [onError] and returned. A block that runs through returns its value as a success.
 */
suspend fun <T> either(
    logErrors: Boolean = false,
    onError: suspend (Any?) -> Unit = {},
    block: suspend EitherScope.() -> T,
): Either<T, Any?> = try {
    Either.Success(EitherScope().block())
} catch (failure: BindFailure) {
    if (logErrors) {
        val logger = LoggerImpl("either", 0)
        when (val error = failure.error) {
            is Throwable -> logger.logWithThrowable(null, null, error)
            else -> logger.logWarning(error.toString(), null)
        }
    }
    onError(failure.error)
    Either.Failure(failure.error)
}
