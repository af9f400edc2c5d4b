package app.event2

/** A successful chat-service action holding its [value]. */
data class PersistedUserResult<out T>(val value: T) : ChatResult()
