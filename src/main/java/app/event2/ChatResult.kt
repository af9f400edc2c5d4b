package app.event2

/** The outcome of one chat-service action: [PersistedUserResult] on success, [Failure] otherwise. */
sealed class ChatResult
