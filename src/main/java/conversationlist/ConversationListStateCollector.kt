/*
 * Collects view model flows by index: index 0 renders each UI state on the fragment's screen;
 * other indexes take one-shot events, asking for notification permission on ConfirmationState,
 * which the view model sends after a successful fetch, or opening the conversation an
 * OpenConversationEvent names.
 */
package conversationlist

import kotlinx.coroutines.flow.FlowCollector
import app.ewa.main.DispatchingLambda
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal class ConversationListStateCollector(
    private val fragment: ConversationListFragment,
    val index: Int
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> fragment.conversationListScreen.render(
                DispatchingLambda(
                    3,
                    value as DefaultUiState,
                    fragment
                )
            )
            else -> when (val result = value as DisconnectAccountState) {
                is ConfirmationState -> fragment.requestNotificationPermission()
                is OpenConversationEvent -> fragment.openMessagingScreen(result.conversationId)
            }
        }
    }
}
