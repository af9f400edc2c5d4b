package app.event2

/**
 * Posted when updating a conversation fails.
 *
 * @property cause The throwable that caused the failure.
 */
data class ConversationUpdatedFailure(val cause: Throwable) : ChatEvent()
