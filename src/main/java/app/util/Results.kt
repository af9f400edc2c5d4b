@file:JvmName("Results")

package app.util

import app.logging.Logger2
import app.model.ApiError
import app.model.NTuple2
import app.model.NTuple3
import app.model.NTuple4
import app.model.NTuple5
import app.ui3.ErrorReporter

/** This value, or [default] when it is null. */
fun <T> T?.orDefault(default: T): T = this ?: default

/** Logs a failed API call through [logger] (see ErrorReporter). */
fun logApiError(logger: Logger2, error: ApiError) = ErrorReporter.logApiError(logger, error)

/** Logs a failed API call through this logger (see ErrorReporter). */
@JvmName("logApiErrorOf")
fun Logger2.logApiError(error: ApiError) = ErrorReporter.logApiError(this, error)

/** The pair with [third] added as its third value. */
operator fun NTuple2.plus(third: Any?): NTuple3 = NTuple3(t1, t2, third)

/** The triple with [fourth] added as its fourth value. */
operator fun NTuple3.plus(fourth: Any?): NTuple4 = NTuple4(t1, t2, t3, fourth)

/** The four values with [fifth] added as their fifth value. */
operator fun NTuple4.plus(fifth: Any?): NTuple5 = NTuple5(t1, t2, t3, t4, fifth)
