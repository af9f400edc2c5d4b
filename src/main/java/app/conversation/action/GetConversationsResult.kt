/*
 * ConversationResult with a single ChatResult field and no further state of its own.
 */
package app.conversation.action

import app.event2.ChatResult

data class GetConversationsResult(val result: ChatResult) : ConversationResult()
