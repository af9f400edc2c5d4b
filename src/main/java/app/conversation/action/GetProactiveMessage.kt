/*
 * Despite the Get prefix, this is a ConversationResult rather than an action, carrying a single
 * ChatResult.
 */
package app.conversation.action

import app.event2.ChatResult

data class GetProactiveMessage(val result: ChatResult) : ConversationResult()
