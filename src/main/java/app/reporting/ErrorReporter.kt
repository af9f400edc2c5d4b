package app.reporting

import app.logging.Logger2

/**
 * A task failure listener's target (R.CallbackDispatcher.onFailure): it holds the logger that the
 * task's exception is reported to.
 */
interface ErrorReporter {
    val logger: Logger2
}

/** Reports a failure through the app's shared error reporting (app.ui3.ErrorReporter). */
fun Logger2.report(exception: Throwable) = app.ui3.ErrorReporter.report(this, exception)
