/*
 * ConversationAction taking the Message first and the conversation id second, the reverse of
 * MessageReceived's parameter order.
 */
package app.conversation.action

import model.Message

data class PrepareMessage(val message: Message, val conversationId: String): ConversationAction()
