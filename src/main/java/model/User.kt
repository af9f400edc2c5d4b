package model

/** The chat user of this session and the conversations they take part in. */
data class User(
    val id: String,
    val externalId: String?,
    val conversations: List<Conversation>,
) {
    /** [UserFlag] when the user has a default conversation to open, else null. */
    fun flag(): UserFlag? = UserFlag.takeIf { conversations.any { it.isDefault } }
}

/** Marks a chat user that has a default conversation. */
object UserFlag
