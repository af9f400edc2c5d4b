/*
 * ConversationAction bundling a conversation id and a status with a metadata map that may be null
 * and is untyped.
 */
package app.conversation.action

import model.ConversationStatus

data class ConversationUpdate(val conversationId: String, val status: ConversationStatus, val metadata: Map<*, *>?) : ConversationAction()
