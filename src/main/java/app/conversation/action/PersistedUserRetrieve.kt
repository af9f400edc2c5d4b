/*
 * ConversationAction holding a non-null User, unlike CheckForPersistedUserResult, whose user may
 * be null.
 */
package app.conversation.action

import model.User

data class PersistedUserRetrieve(val user: User) : ConversationAction()
