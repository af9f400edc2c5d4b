/*
 * Loads the next page of the conversation list and merges it into the view model's state. invoke
 * counts the conversations already held, fetches the page starting at that count, then updates the
 * state flow once: it either appends the page or marks the load-more row FAILED.
 */
package common

import app.event2.PersistedUserResult
import app.ui2.ChatRequests
import conversationlist.ConfettiEventState2
import conversationlist.ConversationListViewModel
import entries.ConversationEntries
import entries.ConversationEntry
import entries.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Kind 10: loads the conversation list's next page (from the number of conversations it holds) and
 * appends it; a failed load leaves the load-more row in FAILED.
 */
internal class LoadMoreConversationsTask(
    private val viewModel: ConversationListViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only ConversationEntry rows are counted, so other rows don't shift the offset. For
        // example, 20 conversations plus a load-more row give offset 20.
        val loaded = viewModel.viewState.value.spaceModuleProductList.filterIsInstance<ConversationEntry>()
        val result = ChatRequests.fetchPage(viewModel.conversationKit, offset = loaded.size, refresh = false)
        // Any other result counts as a failure.
        if (result is PersistedUserResult<*>) {
            val page = result.value as ConversationEntries
            viewModel.state.update {
                // Old conversations come first, then the new page; hasMore decides the load-more
                // row.
                viewModel.repository.fetchAndStore(it, ConfettiEventState2.SUCCESS, loaded + page.entries, page.hasMore)
            }
        } else {
            viewModel.state.update {
                // The entries stay as they were, so a retry asks for the same offset again.
                it.copy(
                    spaceModuleProductList = viewModel.repository.entriesWithLoadMore(
                        it.spaceModuleProductList, LoadState.FAILED, it.messagingTheme
                    ),
                    systemMessageState = LoadState.FAILED,
                )
            }
        }
    }
}
