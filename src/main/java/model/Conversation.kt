package model

import java.time.LocalDateTime

/** A chat conversation of the signed-in chat user. */
data class Conversation(
    val id: String,
    val isDefault: Boolean,
    val status: ConversationStatus,
    val lastUpdatedAt: LocalDateTime?,
)
