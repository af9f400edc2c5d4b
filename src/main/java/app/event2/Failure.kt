package app.event2

/**
 * Generic failure result with a [cause] throwable.
 */
data class Failure(val cause: Throwable) : ChatResult() {
    init {
        cause.message
    }
}
