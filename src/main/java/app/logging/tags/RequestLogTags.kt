package app.logging.tags

import app.logging.Logger2
import app.logging.LoggerImpl
import app.logging.LoggerTagDelegate

/**
 * The [Logger2] a [LoggerTagDelegate] made inside a request's function gives: tagged with the
 * simple name of the class whose request is logged (the caller of this function), as the delegate
 * tags a property's logger with its enclosing class.
 */
@Suppress("UNUSED_PARAMETER")
fun requestLogTag(tag: LoggerTagDelegate): Logger2 {
    val caller = Throwable().stackTrace.getOrNull(1)?.className
        ?.substringAfterLast('.')?.substringBefore('$')
    return LoggerImpl(caller ?: "Could not resolve calling class name", 0)
}

/** The same for a function that runs several requests at once (async calls awaited together). */
@Suppress("UNUSED_PARAMETER")
fun batchRequestLogTag(tag: LoggerTagDelegate): Logger2 {
    val caller = Throwable().stackTrace.getOrNull(1)?.className
        ?.substringAfterLast('.')?.substringBefore('$')
    return LoggerImpl(caller ?: "Could not resolve calling class name", 0)
}
