package app.logging

/** A delegate giving a logger tagged with the enclosing class name: `val logger by tag()`. */
fun tag(): LoggerTagDelegate = LoggerTagDelegate()

/** Logs [throwable] as an error, with an optional [message] and [tag]. */
fun Logger2.logError(throwable: Throwable, message: String? = null, tag: String? = null) {
    logWithThrowable(message, tag, throwable)
}

fun logError(logger: Logger2, throwable: Throwable) = logger.logError(throwable)

/** Logs a caught exception; anything that isn't an Exception is logged as an error. */
fun Logger2.logException(throwable: Throwable) {
    if (throwable is Exception) logException(throwable, null) else logError(throwable)
}

// Named apart on the JVM: the extension above has the same signature there.
@JvmName("logExceptionOf")
fun logException(logger: Logger2, throwable: Throwable) = logger.logException(throwable)

fun Logger2.logWarning(message: String) = logWarning(message, null)

@JvmName("logWarningOf")
fun logWarning(logger: Logger2, message: String) = logger.logWarning(message, null)

/** A delegate giving a logger tagged with the enclosing class name: `val logger by logger()`. */
fun logger(): LoggerTagDelegate = LoggerTagDelegate()

/** Logs [throwable] as an error. */
fun Logger2.e(throwable: Throwable) = logError(throwable)

/** Logs [throwable] as an error, with no message or tag of its own. */
fun Logger2.logDefault(throwable: Throwable) = logError(throwable)

@JvmName("logDefaultOf")
fun logDefault(logger: Logger2, throwable: Throwable) = logger.logError(throwable)
