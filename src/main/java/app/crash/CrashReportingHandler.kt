package app.crash

import android.util.Log

/**
 * Default uncaught-exception handler of the app. It reports the crash to the log and then hands it on
 * to the handler that was the default before it, so the usual crash handling (and process death)
 * still follows.
 */
class CrashReportingHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failure while reporting must not keep the crash from reaching the previous handler.
        try {
            Log.e(TAG, "Uncaught exception on thread ${thread.name}", throwable)
        } finally {
            previousHandler.uncaughtException(thread, throwable)
        }
    }

    private companion object {
        const val TAG = "CrashReportingHandler"
    }
}
