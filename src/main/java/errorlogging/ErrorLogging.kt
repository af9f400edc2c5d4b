package errorlogging

import app.model.ApiError
import logging.ErrorLogger

/** Logs a failed call's [error] (response code as a warning), as ErrorLogger.logError does. */
fun ErrorLogger.logFailure(error: ApiError) = logError(error)
