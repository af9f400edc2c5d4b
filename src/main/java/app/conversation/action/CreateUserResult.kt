/*
 * ConversationResult holding a ChatResult together with a push token string that may be null.
 */
package app.conversation.action

import app.event2.ChatResult

data class CreateUserResult(
    val result: ChatResult,
    val pendingPushToken: String?
) : ConversationResult()
