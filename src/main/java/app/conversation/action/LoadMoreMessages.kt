/*
 * ConversationAction with a conversation id and a Double timestamp; LoadMoreMessagesResult repeats
 * both and prints itself under this name.
 */
package app.conversation.action

data class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : ConversationAction()
