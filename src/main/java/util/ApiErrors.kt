@file:JvmName("ApiErrors")

package util

import app.logging.Logger2
import app.model.ApiError
import app.ui3.ErrorReporter

/** Logs a failed API call through [logger] (see app.ui3.ErrorReporter). */
fun logApiError(logger: Logger2, error: ApiError) = ErrorReporter.logApiError(logger, error)

/** Logs a failed API call through [logger] (the same as logApiError). */
fun logError(logger: Logger2, error: ApiError) = ErrorReporter.logApiError(logger, error)

/** Logs a failed API call through this logger (see app.ui3.ErrorReporter). */
fun Logger2.reportError(error: ApiError) = ErrorReporter.reportError(this, error)
