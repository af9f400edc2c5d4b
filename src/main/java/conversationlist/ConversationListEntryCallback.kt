/*
 * Handles taps on list entries by index: index 0 posts DisconnectAccountOutput and then opens the
 * messaging screen for the tapped conversation entry; any other index checks that the value is a
 * system entry and sends two actions.
 */
package conversationlist

import entries.ConversationEntry
import entries.SystemEntry
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal class ConversationListEntryCallback(
    private val fragment: ConversationListFragment,
    val index: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val entry =
                    value as ConversationEntry
                fragment.conversationsListScreenViewModel.onAction(
                    DisconnectAccountOutput
                )
                fragment.openMessagingScreen(entry.conversationId)
            }
            else -> {
                value as SystemEntry
                // Order matters: CardActionState resets systemMessageState to NONE, so an earlier
                // FAILED load does not block the ErrorAction that follows.
                fragment.conversationsListScreenViewModel.onAction(
                    CardActionState
                )
                fragment.conversationsListScreenViewModel.onAction(
                    ErrorAction
                )
            }
        }
    }
}
