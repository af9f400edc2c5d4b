/*
 * Conversation action that carries the user merge data received.
 */
package app.conversation.action

import chat.UserMergeData

data class UserMergeReceived(
  val data: UserMergeData
) : ConversationAction()
