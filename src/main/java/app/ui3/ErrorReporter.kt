@file:JvmName("ErrorReporting")

package app.ui3

import app.logging.Logger2
import app.model.ApiError

/**
 * Logs failed API calls and caught exceptions through the caller's [Logger2]. An [ApiError] is
 * written as a warning with its response code; an exception goes to the logger with its message.
 * The names below are the names the view models call; they share these two bodies.
 */
object ErrorReporter {
    @JvmStatic
    fun reportApiError(logger: Logger2, error: ApiError) {
        logger.logWarning("API error, response code ${error.responseCode}: ${error::class.java.simpleName}", null)
    }

    @JvmStatic
    fun reportException(logger: Logger2, exception: Throwable) {
        if (exception is Exception) {
            logger.logException(exception, exception.message ?: exception::class.java.name)
        } else {
            logger.logWithThrowable(null, exception.message ?: exception::class.java.name, exception)
        }
    }

    @JvmStatic
    fun reportError(logger: Logger2, error: ApiError) = reportApiError(logger, error)

    @JvmStatic
    fun reportError(logger: Logger2, exception: Throwable) = reportException(logger, exception)

    @JvmStatic
    fun report(logger: Logger2, error: ApiError) = reportApiError(logger, error)

    @JvmStatic
    fun report(logger: Logger2, exception: Throwable) = reportException(logger, exception)

    @JvmStatic
    fun logApiError(logger: Logger2, error: ApiError) = reportApiError(logger, error)

    @JvmStatic
    fun logFailure(logger: Logger2, error: ApiError) = reportApiError(logger, error)
}

fun reportError(logger: Logger2, error: ApiError) = ErrorReporter.reportApiError(logger, error)

fun reportApiError(logger: Logger2, error: ApiError) = ErrorReporter.reportApiError(logger, error)

fun logException(logger: Logger2, exception: Throwable) = ErrorReporter.reportException(logger, exception)

@JvmName("reportErrorOf")
fun Logger2.reportError(error: ApiError) = ErrorReporter.reportApiError(this, error)

@JvmName("logApiErrorOf")
fun Logger2.logApiError(error: ApiError) = ErrorReporter.reportApiError(this, error)
