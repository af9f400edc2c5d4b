package logging

import app.logging.Logger2
import app.logging.LoggerImpl
import app.logging.LoggerTagDelegate
import app.logging.logError as appLogError
import app.logging.logException as appLogException
import app.model.ApiError
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A logger made on the spot (`val logger = ErrorLogger()`), tagged with the simple name of the
 * class that makes it. It logs a failed call's [ApiError] as a warning with its response code, and
 * a throwable as an error. As a delegate (`val logger by ErrorLogger()`) it gives the same logger
 * as [LoggerTagDelegate].
 */
class ErrorLogger : ReadOnlyProperty<Any?, Logger2> {

    // The frame above this constructor is the class that made the logger.
    private val tag: String = Throwable().stackTrace.getOrNull(1)?.className
        ?.substringAfterLast('.')?.substringBefore('$') ?: "ErrorLogger"

    // Mode 0, as LoggerTagDelegate gives: the tag as default and every registered logger called.
    private val logger: Logger2 by lazy { LoggerImpl(tag, 0) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Logger2 =
        LoggerTagDelegate().getValue(thisRef, property)

    fun logError(error: ApiError) {
        logger.logWarning("API error, response code ${error.responseCode}: ${error::class.java.simpleName}", tag)
    }

    fun logError(throwable: Throwable) = logger.appLogError(throwable)

    fun logException(throwable: Throwable) = logger.appLogException(throwable)
}
