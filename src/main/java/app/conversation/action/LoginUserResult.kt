/*
 * ConversationResult wrapping one ChatResult, like the several other single-field result types in
 * this package.
 */
package app.conversation.action

import app.event2.ChatResult

data class LoginUserResult(val result: ChatResult) : ConversationResult()
