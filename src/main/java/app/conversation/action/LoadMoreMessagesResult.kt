package app.conversation.action

import app.event2.ChatResult
import model.Conversation

/**
 * Conversation may be null; beforeTimestamp repeats the request's value so a reply can be tied to
 * its request.
 */
data class LoadMoreMessagesResult(val conversationId: String,val  conversation: Conversation?,
                                  val beforeTimestamp: Double, val result: ChatResult) : ConversationResult() {

    // Reported under the same name as the action it answers
    override fun toString(): String =
        "LoadMoreMessages(conversationId=$conversationId, conversation=$conversation, beforeTimestamp=$beforeTimestamp, result=$result)"
}
