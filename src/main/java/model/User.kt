package model

/** The chat user of this session and the conversations they take part in. */
data class User(
    val id: String,
    val externalId: String?,
    val conversations: List<Conversation>,
)
