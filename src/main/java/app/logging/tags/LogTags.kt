package app.logging.tags

import app.logging.Logger2
import app.logging.LoggerTagDelegate

object LogTags {
    /** The logger a [LoggerTagDelegate] made outside a property gives (see app.diagnostics.loggerFor). */
    @JvmStatic
    fun loggerFor(tag: LoggerTagDelegate): Logger2 = app.diagnostics.loggerFor(tag)
}
