// Stand-in for the unserved Zendesk messaging SDK (zendesk.messaging.android): only the members the app calls.
package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.widget.FrameLayout

/**
 * What the conversation list screen shows ([state], the app's conversation list state) and what its
 * controls call.
 */
data class ConversationsListScreenRendering(
    val state: Any? = null,
    val onBackButtonClicked: () -> Unit = {},
    val onStartConversationClicked: () -> Unit = {},
    val onRetryButtonClicked: () -> Unit = {},
    val onLoadMoreRequested: () -> Unit = {},
    val onDismissCreateConversationError: () -> Unit = {},
    val onPendingConversationOpened: () -> Unit = {},
    val onListItemClicked: (Any?) -> Unit = {},
    val onRetryLoadMoreClicked: (Any?) -> Unit = {},
)

/** Zendesk's conversation list view; it keeps the rendering it was last given. */
class ConversationsListScreenView(context: Context) : FrameLayout(context) {
    var rendering = ConversationsListScreenRendering()
        private set

    fun render(renderingUpdate: (ConversationsListScreenRendering) -> ConversationsListScreenRendering) {
        rendering = renderingUpdate(rendering)
    }
}
