/*
 * ConversationResult pairing a ChatResult with a User that, unlike in CheckForPersistedUserResult,
 * cannot be null.
 */
package app.conversation.action

import app.event2.ChatResult
import model.User

data class  CreateConversationResult(val result: ChatResult, val user: User) : ConversationResult()
