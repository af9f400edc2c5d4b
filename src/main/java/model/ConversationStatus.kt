package model

/** Whether a chat conversation is still going on (ACTIVE) or has gone quiet (IDLE). */
enum class ConversationStatus {
    ACTIVE,
    IDLE,
}
