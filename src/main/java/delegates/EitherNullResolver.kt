package delegates

import app.logging.LoggerImpl
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.ui3.ErrorReporter
import com.alleria.networking.api.models.Either

/**
 * Processes the raw API [Either] outcome by reporting an error and falling back to null.
 */
fun <Error : ApiError, T> Either<Error, T>.resolveOrNull(): Either<Error, T?> {
    // A Failure becomes Success(null), so callers cannot tell a reported failure from a success
    // that holds null.
    return when (this) {
        is Success -> this
        is Failure -> {
            ErrorReporter.reportError(LoggerImpl("Could not resolve calling class name"), error)
            Either.Success(null)
        }
    }
}
