package app.event2

import model.Conversation

/**
 * Posted when a [Conversation] is updated.
 *
 * @property conversation The updated conversation.
 */
data class ConversationUpdated(val conversation: Conversation) : ChatEvent()
