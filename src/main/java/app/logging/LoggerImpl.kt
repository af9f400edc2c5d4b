/*
 * One Logger2 whose routing is picked by mode, with target cast to the type that mode expects.
 * Mode 2, set by the secondary constructor, writes each message to Android logcat. It also sends
 * the LoggingEventListener a LoggingEvent stamped with the formatted current time. Mode 0, which
 * LoggerTagDelegate builds with the owner's class name, forwards each call to every logger in
 * LoggerRegistry.loggers. Mode 1 sends debug messages and throwables to FirebaseCrashlytics. Any
 * mode a method has no branch for does nothing there.
 */
package app.logging

import android.util.Log
import app.debugdrawer.LoggingEventListener
import app.ui2.formatTimestamp
import com.alleria.debugdrawer.api.logging.LoggingEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class LoggerImpl(private val target: Any, private val mode: Int) : Logger2 {

    constructor(loggingEventListener: LoggingEventListener) :
        this(loggingEventListener, 2)

    private fun reportFailure(e: Exception, message: String?) {
    }

    override fun logDebug(message: String, tag: String?) {
        when (mode) {
            // A null tag is passed to Log unchanged, while the LoggingEvent falls back to the tag
            // DebugLogger.
            2 -> {
                Log.e(tag, message)
                (target as LoggingEventListener).sendEvent(
                  LoggingEvent(
                      Log.ERROR,
                      tag = tag ?: "DebugLogger",
                      message = message,
                      throwable = null,
                      timestamp = formatTimestamp(System.currentTimeMillis())
                  )
                )
            }
            0 -> {
                // Throws ClassCastException if a mode-0 logger was built with a target that is not
                // a String.
                val defaultTag = target as String
                LoggerRegistry.loggers.forEach {
                    // The caller's tag wins, and the class name is used only when tag is null.
                    // Example: logDebug("x", null) from a class named Foo reaches each registered
                    // logger as ("x", "Foo").
                    it.logDebug(message, tag ?: defaultTag)
                }
            }
            // Crashlytics gets only the message; the tag is dropped.
            1 -> {
                (target as FirebaseCrashlytics).log(message)
            }
        }
    }

    override fun logInfo(message: String, tag: String?) {
        // There is no mode 1 branch here, so info messages are not sent to Crashlytics.
        when (mode) {
            2 -> {
                Log.d(tag, message)
                (target as LoggingEventListener).sendEvent(
                  LoggingEvent(
                      Log.DEBUG,
                      tag = tag ?: "DebugLogger",
                      message = message,
                      throwable = null,
                      timestamp = formatTimestamp(System.currentTimeMillis())
                  )
                )
            }
            0 -> {
                val defaultTag = target as String
                LoggerRegistry.loggers.forEach {
                    it.logInfo(message, tag ?: defaultTag)
                }
            }
        }
    }

    override fun logWarning(message: String, tag: String?) {
        // As in logInfo, there is no mode 1 branch, so warnings are not sent to Crashlytics.
        when (mode) {
            2 -> {
                Log.i(tag, message)
                (target as LoggingEventListener).sendEvent(
                  LoggingEvent(
                      Log.INFO,
                      tag = tag ?: "DebugLogger",
                      message = message,
                      throwable = null,
                      timestamp = formatTimestamp(System.currentTimeMillis())
                  )
                )
            }
            0 -> {
                val defaultTag = target as String
                LoggerRegistry.loggers.forEach {
                    it.logWarning(message, tag ?: defaultTag)
                }
            }
        }
    }

    override fun logWithThrowable(message: String?, tag: String?, throwable: Throwable) {
        when (mode) {
            2 -> {
                // A null message goes to Log unchanged but becomes an empty string in the
                // LoggingEvent through orEmpty.
                Log.e(tag, message, throwable)
                (target as LoggingEventListener).sendEvent(
                  LoggingEvent(
                      Log.ERROR,
                      tag = tag ?: "DebugLogger",
                      message = message.orEmpty(),
                      throwable = throwable,
                      timestamp = formatTimestamp(System.currentTimeMillis())
                  )
                )
            }
            0 -> {
                val defaultTag = target as String
                LoggerRegistry.loggers.forEach {
                    it.logWithThrowable(message, tag ?: defaultTag, throwable)
                }
            }
            1 -> {
                // The exception is recorded first. A log line follows only when message, or
                // failing that throwable.message, is non-null.
                with (target as FirebaseCrashlytics) {
                    recordException(throwable)
                    (message ?: throwable.message)?.let { msg ->
                        log(msg)
                    }
                }
            }
        }
    }

    override fun logException(e: Exception, context: String?) {
        when (mode) {
            2 -> {
                // The event's message is left empty. The text travels in e, carried as the
                // throwable, and context serves as the tag.
                Log.i(context, e.message, e)
                (target as LoggingEventListener).sendEvent(
                  LoggingEvent(
                      Log.INFO,
                      tag = context ?: "DebugLogger",
                      message = "",
                      throwable = e,
                      timestamp = formatTimestamp(System.currentTimeMillis())
                  )
                )
            }
            0 -> {
                val defaultTag = target as String
                LoggerRegistry.loggers.forEach {
                    it.logException(e, context ?: defaultTag)
                }
            }
            1 -> {
                reportFailure(e, context)
            }
        }
    }
}
