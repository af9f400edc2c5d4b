package app.ui2

import app.event2.ChatApi
import app.event2.ChatResult
import app.event2.PersistedUserResult
import entries.ConversationEntries
import entries.ConversationEntry
import model.ConversationsPage

/** The conversation list's requests to the chat client. */
object ChatRequests {

    /**
     * The first page of the user's conversations: a [PersistedUserResult] holding its
     * [ConversationEntries], or the client's failure unchanged.
     */
    suspend fun fetchResult(chatApi: ChatApi): ChatResult = fetchPage(chatApi, offset = 0, refresh = true)

    /** The page of conversations from [offset], as list entries (uncoloured; the list colours them). */
    suspend fun fetchPage(chatApi: ChatApi, offset: Int, refresh: Boolean): ChatResult =
        when (val result = chatApi.getConversations(offset, refresh)) {
            is PersistedUserResult<*> -> PersistedUserResult(entriesOf(result.value as ConversationsPage))
            else -> result
        }

    /** A page with conversations may be followed by another; an empty page ends the list. */
    fun entriesOf(page: ConversationsPage): ConversationEntries =
        ConversationEntries(
            entries = page.conversations.map { ConversationEntry(it.id, 0, 0, 0, 0, 0) },
            hasMore = page.conversations.isNotEmpty(),
        )
}
