package app.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Returns a [Logger2] which uses the tag from the name of the enclosing class.
 */
class LoggerTagDelegate : ReadOnlyProperty<Any?, Logger2> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Logger2 {
        // A null thisRef, as for a top-level property, gets this placeholder as its tag.
        val enclosingClassName = thisRef?.javaClass?.simpleName ?: "Could not resolve calling class name"
        // Mode 0 takes the class name as the default tag and fans each call out to every
        // registered logger.
        return LoggerImpl(enclosingClassName, 0)
    }

    companion object {
        /** Logs a caught exception through [logger]; anything that isn't an Exception as an error. */
        @JvmStatic
        fun logException(logger: Logger2, throwable: Throwable) {
            if (throwable is Exception) logger.logException(throwable, null)
            else logger.logWithThrowable(null, null, throwable)
        }
    }
}
