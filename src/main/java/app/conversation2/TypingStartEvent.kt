/*
 * Activity event for typing started in a conversation. Equality and hash depend only on the
 * conversation id, so two instances with the same id are equal.
 */
package app.conversation2

import model.ActivityEvent

class TypingStartEvent(val conversationId: String): ActivityEvent() {
    override fun toString(): String {
        return "TypingStart(conversationId=$conversationId)"
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypingStartEvent) return false
        if (conversationId != other.conversationId) return false
        return true
    }
}
