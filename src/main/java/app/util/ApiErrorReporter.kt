package app.util

/** The reporter of failed API calls (logApiError/report), under the name the location search uses. */
typealias ApiErrorReporter = app.ui3.ErrorReporter
