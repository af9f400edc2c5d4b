/*
 * ConversationAction carrying just a conversation id string, equal to any other with the same id.
 */
package app.conversation.action

data class GetConversation(val conversationId: String) : ConversationAction()
