package apicall

import app.logging.Logger2
import kotlin.properties.ReadOnlyProperty

/*
 * The logger of a coroutine that made one API call (resolveCallLogger) or three in parallel
 * (resolveTripleCallLogger), read from the logger provider the coroutine created. Both read the
 * provider the same way; the two names tell the call sites apart in the logs' call stacks.
 */

fun resolveCallLogger(loggerProvider: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    val logger: Logger2 by loggerProvider
    return logger
}

fun resolveTripleCallLogger(loggerProvider: ReadOnlyProperty<Any?, Logger2>): Logger2 {
    val logger: Logger2 by loggerProvider
    return logger
}
