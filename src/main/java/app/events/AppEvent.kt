package app.events

/** The app-wide events that EventEmitter.observeEvents delivers. */
sealed interface AppEvent {
    data object APP_ENTERED_FOREGROUND : AppEvent

    data object APP_ENTERED_BACKGROUND : AppEvent

    data object LOGIN_COMPLETED : AppEvent

    data object LOGOUT_COMPLETED : AppEvent

    data object PASSCODE_SKIPPED : AppEvent

    data object LOGIN_PASSCODE_SUCCESSFUL : AppEvent

    data object BIOMETRICS_SKIPPED : AppEvent

    data object LOGIN_INSTALLATION_SUCCESSFUL : AppEvent

    /** The log-in failed with [error]. */
    data class LOGIN_FAILURE(val error: Throwable?) : AppEvent

    /** Setting up the app after log-in (the installation step) failed with [error]. */
    data class INSTALLATION_FAILED(val error: Throwable?) : AppEvent
}

/** One [event] as observers receive it, with the time it was posted (epoch milliseconds). */
data class AppEventRecord(val event: AppEvent, val timeMillis: Long)
