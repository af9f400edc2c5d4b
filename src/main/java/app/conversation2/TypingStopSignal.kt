/*
 * Activity event holding one conversation id, compared and hashed by that id alone. equals matches
 * only other TypingStopSignal instances, never a TypingStopEvent with the same id.
 */
package app.conversation2

import model.ActivityEvent

class TypingStopSignal(val conversationId: String): ActivityEvent() {
    override fun toString(): String {
        return "TypingStop(conversationId=$conversationId)"
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypingStopSignal) return false
        if (conversationId != other.conversationId) return false
        return true
    }
}
