package app.conversation.action

/** The chat's local store of conversations; [load] reads what it holds (ChatApi.getConversations). */
interface ConversationKitStorage {
    suspend fun load(): Any?
}
