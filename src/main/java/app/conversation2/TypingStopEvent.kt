/*
 * Activity event for typing stopped in a conversation. Equality and hash use only the conversation
 * id, and equals accepts only other TypingStopEvent instances.
 */
package app.conversation2

import model.ActivityEvent

class TypingStopEvent(val conversationId: String) : ActivityEvent() {

    override fun toString(): String {
        return "TypingStop(conversationId=$conversationId)"
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypingStopEvent) return false
        if (conversationId != other.conversationId) return false
        return true
    }
}
