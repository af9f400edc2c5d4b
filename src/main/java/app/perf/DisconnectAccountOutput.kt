package app.perf

/** The app's process state a performance metric is logged with (Firebase Performance's ApplicationProcessState). */
enum class DisconnectAccountOutput {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND,
}

/** Builds the trace metric that is logged (Firebase Performance's TraceMetric.Builder). */
interface DisconnectCardContinuation {
    fun build(): Any?
}
