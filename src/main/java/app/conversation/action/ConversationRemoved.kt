/*
 * ConversationAction that identifies its conversation only by a string id, with no other fields.
 */
package app.conversation.action

data class ConversationRemoved(val conversationId: String) : ConversationAction()
