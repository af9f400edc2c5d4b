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
fun <Error : ApiError, T : Any> Either<Error, T?>.resolveOrFallback(
    fallback: T
): Either<Error, T?> {
    // A Success passes through unchanged, even one holding null. Only a Failure is reported and
    // then replaced by the fallback.
    return when (this) {
        is Success -> this
        is Failure -> {
            // The logger label is fixed text, not the caller's class name.
            ErrorReporter.reportError(LoggerImpl("Could not resolve calling class name"), error)
            Either.Success(fallback)
        }
    }
}
