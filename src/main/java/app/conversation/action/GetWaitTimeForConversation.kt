/*
 * ConversationAction holding the id of one conversation as a non-null string.
 */
package app.conversation.action

data class GetWaitTimeForConversation(val conversationId: String) : ConversationAction()
