package app.ewa.main

import conversationlist.ConversationListCallback
import conversationlist.ConversationListEntryCallback
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenRendering

/**
 * A rendering update of a messaging list screen, by [kind]. Kind 3 (conversationlist
 * .ConversationListStateCollector): the conversation list shows the state [value] and its controls
 * call the callbacks of the fragment [owner] (ConversationListCallback 0-5, ConversationListEntryCallback
 * 0 for a conversation, 1 for the load-more row).
 */
class DispatchingLambda(
    private val kind: Int,
    private val value: Any?,
    private val owner: Any?,
) : (ConversationsListScreenRendering) -> ConversationsListScreenRendering {
    override fun invoke(rendering: ConversationsListScreenRendering): ConversationsListScreenRendering =
        when (kind) {
            3 -> {
                val fragment = owner as ConversationListFragment
                rendering.copy(
                    state = value,
                    onBackButtonClicked = ConversationListCallback(fragment, 0),
                    onStartConversationClicked = ConversationListCallback(fragment, 1),
                    onRetryButtonClicked = ConversationListCallback(fragment, 2),
                    onLoadMoreRequested = ConversationListCallback(fragment, 3),
                    onDismissCreateConversationError = ConversationListCallback(fragment, 4),
                    onPendingConversationOpened = ConversationListCallback(fragment, 5),
                    onListItemClicked = ConversationListEntryCallback(fragment, 0),
                    onRetryLoadMoreClicked = ConversationListEntryCallback(fragment, 1),
                )
            }
            else -> throw IllegalArgumentException("DispatchingLambda kind $kind")
        }
}
