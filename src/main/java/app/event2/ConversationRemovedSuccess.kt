package app.event2

/**
 * Posted when a conversation is successfully removed.
 *
 * @property conversationId The id of the removed conversation.
 */
data class ConversationRemovedSuccess(val conversationId: String) : ChatEvent()
