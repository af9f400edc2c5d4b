/*
 * ConversationResult pairing a nullable User with a PersistedUserResult of any type and a client
 * id string.
 */
package app.conversation.action

import app.event2.PersistedUserResult
import model.User

data class CheckForPersistedUserResult(
    val user: User?,
    val result: PersistedUserResult<*>,
    val clientId: String
) : ConversationResult()
