package app.diagnostics

import app.logging.Logger2
import app.logging.LoggerImpl
import app.logging.LoggerTagDelegate

/**
 * The [Logger2] a [LoggerTagDelegate] made outside a property gives: tagged, as the delegate
 * tags it, with the simple name of the class that asks for it (the caller of this function).
 */
@Suppress("UNUSED_PARAMETER")
fun loggerFor(tag: LoggerTagDelegate): Logger2 {
    val caller = Throwable().stackTrace.getOrNull(1)?.className
        ?.substringAfterLast('.')?.substringBefore('$')
    return LoggerImpl(caller ?: "Could not resolve calling class name", 0)
}
