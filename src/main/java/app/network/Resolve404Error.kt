package app.network

import app.logging.Logger2
import app.logging.LoggerImpl
import app.logging.LoggerTagDelegate
import app.model.ApiError

/**
 * Logs a failed call unless it failed with 404: the server answers 404 where it holds nothing for
 * the request (e.g. an organisation without settings of its own), which the caller handles as an
 * empty result, so it is not logged as an error.
 */
fun resolve404Error(logger: Logger2, error: ApiError) {
    if (error.responseCode == 404) return
    logger.logWarning("API error, response code ${error.responseCode}: ${error::class.java.simpleName}", null)
}

/**
 * The same for a logger delegate held as a value (`val logger = LoggerTagDelegate()`): the log is
 * tagged with the simple name of the calling class.
 */
fun resolve404Error(logger: LoggerTagDelegate, error: ApiError) {
    val caller = Throwable().stackTrace.getOrNull(1)?.className
        ?.substringAfterLast('.')?.substringBefore('$') ?: "Network"
    resolve404Error(LoggerImpl(caller, 0) as Logger2, error)
}
