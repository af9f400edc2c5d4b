package entrypoint

import app.event2.ChatApi
import app.event2.PersistedUserResult
import javax.inject.Inject
import model.ConversationsPage

/** Works out where the messaging screen starts. */
class MessagingEntryPointHandler @Inject constructor(private val chatApi: ChatApi) {

    /**
     * The id of the signed-in user's most recently updated conversation, or null when the user has
     * none or the list cannot be loaded.
     */
    suspend fun mostRecentActiveConversationId(): String? {
        val result = chatApi.getConversations(0, false)
        val page = (result as? PersistedUserResult<*>)?.value as? ConversationsPage ?: return null
        return page.conversations.maxByOrNull { it.lastUpdatedAt ?: java.time.LocalDateTime.MIN }?.id
    }
}
