package app.event2

import model.Conversation

/**
 * Posted when a conversation is successfully added.
 *
 * @property conversation The newly-added [Conversation].
 */
data class ConversationAddedSuccess(val conversation: Conversation) : ChatEvent()
