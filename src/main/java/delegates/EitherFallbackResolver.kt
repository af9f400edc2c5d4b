package delegates

import app.logging.LoggerImpl
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.ui3.ErrorReporter
import com.alleria.networking.api.models.Either

/**
 * Processes the raw API [Either] outcome by reporting an error and falling back to a default result.
 */
fun <T : Any, Error : ApiError> Either<T?, Error>.resolveOrFallback(
    fallback: T
): Either<T?, Error> {
    // A Success passes through unchanged, even one holding null. Only a Failure is reported and
    // then replaced by the fallback.
    return when (this) {
        is Success -> this
        is Failure -> {
            // The logger label is fixed text, not the caller's class name.
            ErrorReporter.reportError(LoggerImpl("Could not resolve calling class name", 0), value)
            Either.Success(fallback)
        }
    }
}

/** The same resolution, called as EitherFallbackResolver.resolve(either, fallback) or resolveOrFallback(either, fallback). */
object EitherFallbackResolver {
    @JvmStatic
    fun <T : Any, Error : ApiError> resolve(either: Either<T?, Error>, fallback: T): Either<T?, Error> =
        either.resolveOrFallback(fallback)

    @JvmStatic
    fun <T : Any, Error : ApiError> resolveOrFallback(either: Either<T?, Error>, fallback: T): Either<T?, Error> =
        either.resolveOrFallback(fallback)
}
