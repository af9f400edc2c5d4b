package app.log

import app.logging.Logger2
import app.logging.logWarning

/** Logs this message as a warning through [logger]. */
fun String.log(logger: Logger2) = logger.logWarning(this)
