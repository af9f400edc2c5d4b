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
fun <T, Error : ApiError> Either<T, Error>.resolveOrNull(): Either<T?, Error> {
    // A Failure becomes Success(null), so callers cannot tell a reported failure from a success
    // that holds null.
    return when (this) {
        is Success -> this
        is Failure -> {
            ErrorReporter.reportError(LoggerImpl("Could not resolve calling class name", 0), value)
            Either.Success(null)
        }
    }
}

/** The same resolution, called as EitherNullResolver.resolve(either) or resolveOrNull(either). */
object EitherNullResolver {
    @JvmStatic
    fun <T, Error : ApiError> resolve(either: Either<T, Error>): Either<T?, Error> = either.resolveOrNull()

    @JvmStatic
    fun <T, Error : ApiError> resolveOrNull(either: Either<T, Error>): Either<T?, Error> = either.resolveOrNull()
}
