/*
 * ConversationResult wrapping a single ChatResult, with value equality and copy supplied by the
 * data class.
 */
package app.conversation.action

import app.event2.ChatResult

data class ConversationAddedResult(val result: ChatResult) : ConversationResult()
