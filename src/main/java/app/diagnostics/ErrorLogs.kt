package app.diagnostics

import app.logging.Logger2

/** Logs [message] as an error through [logger] (as an IllegalStateException carrying the message). */
fun logError(message: String, logger: Logger2) {
    logger.logWithThrowable(message, null, IllegalStateException(message))
}
