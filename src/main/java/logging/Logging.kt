package logging

import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.logging.logError as appLogError
import app.logging.logException as appLogException

/** The tagging logger delegate, under the name these files use: `val logger = Logger()`. */
typealias Logger = LoggerTagDelegate

/** The app's logger, under the name these files import. */
typealias BranchLogger = Logger2

/* ErrorLogger, a logger made on the spot, is in ErrorLogger.kt. */

typealias LogContext = LoggerTagDelegate

typealias LogTag = LoggerTagDelegate

/** A delegate giving a logger tagged with the enclosing class name: `val logger by logger()`. */
fun logger(): LoggerTagDelegate = LoggerTagDelegate()

fun Logger2.e(throwable: Throwable) = appLogError(throwable)

fun Logger2.logDefault(throwable: Throwable) = appLogError(throwable)

// The forms taking the logger as an argument are named apart on the JVM, where each has the same
// signature as its extension form.
@JvmName("logDefaultOf")
fun logDefault(logger: Logger2, throwable: Throwable) = logger.appLogError(throwable)

@JvmName("logErrorOf")
fun logError(logger: Logger2, throwable: Throwable) = logger.appLogError(throwable)

fun Logger2.logError(throwable: Throwable) = appLogError(throwable)

@JvmName("logExceptionOf")
fun logException(logger: Logger2, throwable: Throwable) = logger.appLogException(throwable)

fun Logger2.logException(throwable: Throwable) = appLogException(throwable)
