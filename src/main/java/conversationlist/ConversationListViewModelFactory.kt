/*
 * Builds ConversationListViewModel for the androidx saved-state ViewModel machinery. The factory
 * keeps the shared services, and create adds the SavedStateHandle that the framework passes in.
 * The parent gets null, so no default arguments are offered to the handle.
 */
package conversationlist

import analytics.AnalyticsProcessor
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.conversation.ConversationClient
import app.event2.ChatApi
import events.MessagingEventDispatcher
import settings.MessagingSettings
import tracking.ConversationSession

internal class ConversationListViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ChatApi,
    private val repository: ConversationClient,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor,
    owner: androidx.savedstate.SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Always the ConversationSession object, not a constructor argument.
     */
    private val visibleScreenTracker = ConversationSession

    /**
     * Whatever modelClass asks for, a ConversationListViewModel is returned, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return ConversationListViewModel(
            messagingSettings,
            conversationKit,
            handle,
            repository,
            visibleScreenTracker,
            messagingEventDispatcher,
            analyticsProcessor
        ) as T
    }
}
