package app.event2

/**
 * Posted when adding a conversation fails.
 *
 * @property cause The throwable that caused the failure.
 */
data class ConversationAddedFailure(val cause: Throwable) : ChatEvent()
