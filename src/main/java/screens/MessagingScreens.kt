package screens

import java.io.Serializable

/** What closing a messaging screen does: close the messaging screen, or go to the conversation list. */
enum class CloseBehavior { CLOSE, CONVERSATION_LIST }

/** A screen the messaging screen can open (kept in its saved state, so Serializable). */
sealed class MessagingScreen : Serializable

/** The user's most recent active conversation. */
data class MostRecentActiveConversation(val closeBehavior: CloseBehavior) : MessagingScreen() {
    /** By the ordinal of its [CloseBehavior] (MessagingViewModel's default is 0, CLOSE). */
    constructor(closeBehaviorOrdinal: Int) : this(CloseBehavior.entries[closeBehaviorOrdinal])
}

/** The list of the user's conversations. */
data object ConversationListScreen : MessagingScreen()

/** The conversation [conversationId]. */
data class ConversationScreen(val conversationId: String, val closeBehavior: CloseBehavior) : MessagingScreen()

/** A new conversation. */
data class NewConversationScreen(val closeBehavior: CloseBehavior) : MessagingScreen()
