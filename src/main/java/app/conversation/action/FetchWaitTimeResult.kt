/*
 * ConversationResult whose only field is a ChatResult, so equality and hashing rest on it.
 */
package app.conversation.action

import app.event2.ChatResult

data class FetchWaitTimeResult(val result: ChatResult) : ConversationResult()
