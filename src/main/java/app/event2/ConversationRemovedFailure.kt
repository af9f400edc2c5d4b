package app.event2

/**
 * Posted when removing a conversation fails.
 *
 * @property cause The throwable that caused the failure.
 */
data class ConversationRemovedFailure(val cause: Throwable) : ChatEvent()
