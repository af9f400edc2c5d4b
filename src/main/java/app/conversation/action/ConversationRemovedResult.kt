/*
 * ConversationResult carrying one ChatResult; two instances are equal exactly when their results
 * are equal.
 */
package app.conversation.action

import app.event2.ChatResult

data class ConversationRemovedResult(val result: ChatResult) : ConversationResult()
