package app.logging

object LogWriter {
    /** Logs [throwable] as an error through [logger]. */
    @JvmStatic
    fun logError(logger: Logger2, throwable: Throwable) = logger.logError(throwable)
}
