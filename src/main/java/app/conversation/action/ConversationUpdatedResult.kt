/*
 * ConversationResult holding one ChatResult, which the data class copies and compares field by
 * field.
 */
package app.conversation.action

import app.event2.ChatResult

data class ConversationUpdatedResult(val result: ChatResult) : ConversationResult()
