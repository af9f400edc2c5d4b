/*
 * Holds the conversation list screen state and turns UI actions into state changes, background
 * tasks and effects. A MutableStateFlow carries the UI state, read through viewState; a Channel
 * carries one-shot events that the fragment collects through pendingActions. On creation it starts
 * two coroutine tasks and registers a ConversationKitListener, which onCleared removes again.
 * updateConversations fetches the list, stores it through the repository and signals
 * ConfirmationState on success.
 */
package conversationlist

import analytics.AnalyticsProcessor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.main.OutputEffectHandler
import app.conversation.ConversationClient
import app.coroutines3.ConversationKitListener
import app.event2.ChatApi
import app.event2.Failure
import app.event2.PersistedUserResult
import app.ui2.ChatRequests
import app.ui2.withConversationsState
import app.ui3.ConversationEffect
import common.LoadMoreConversationsTask
import entries.ConversationEntries
import entries.ListEntry
import entries.LoadState
import events.MessagingEventDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.User
import settings.MessagingSettings
import tracking.ConversationSession

internal class ConversationListViewModel(
    messagingSettings: MessagingSettings,
    internal val conversationKit: ChatApi,
    savedStateHandle: SavedStateHandle,
    internal val repository: ConversationClient,
    internal val visibleScreenTracker: ConversationSession,
    internal val messagingEventDispatcher: MessagingEventDispatcher,
    internal val analyticsProcessor: AnalyticsProcessor
) : ViewModel() {

    /**
     * Last job started by ConfirmedTotal at ordinal 2; kept so that a second request does not
     * start another while it runs.
     */
    private var pendingJob: Job? = null

    /**
     * A Channel built with no arguments is a rendezvous channel: send suspends until a collector
     * takes the event, so events wait rather than drop.
     */
    internal val actions = Channel<DisconnectAccountState>()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    internal val pendingActions = actions.receiveAsFlow()
    internal val state = MutableStateFlow(
        DefaultUiState(
            tabBarBackGroundColor = messagingSettings.tabBarBackGroundColor,
            statusBarColor = messagingSettings.statusBarColor,
            statusBarIconTintDark = messagingSettings.statusBarIconTintDark,
            showTabBar = messagingSettings.showTabBar,
            showStatusBar = messagingSettings.showStatusBar,
            screenOrientation = ConfettiEventState2.SUCCESS
        )
    )
    internal val viewState = state.asStateFlow()
    private val conversationKitListener = ConversationKitListener(this, 4)

    /**
     * Both tasks run in viewModelScope and are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch(block = CoroutineSuspendTask(this, null, 2))
        viewModelScope.launch(block = CoroutineSuspendTask(this, null, 1))
        conversationKit.addListener(conversationKitListener)
    }

    /**
     * Each action object maps to one branch; an action matching no branch changes nothing.
     */
    internal fun onAction(action: LazyStringValue) {
        when (action) {
            is ConfirmationCompanion -> {
                state.update { uiState -> repository.updateCreateConversationState(uiState = uiState) }
                viewModelScope.launch(block = CoroutineSuspendTask(this, null, 0))
                postEffect(analytics.ScreenViewed)
            }

            is DetailsAction -> {
                state.update { uiState ->
                    uiState.copy(spaceModuleTab = ContributionFrequencyMapping.IDLE)
                }
            }

            is ErrorAction -> {
                // Loads more only when more entries exist and the last load did not fail; for
                // example, canLoadMore true with FAILED does nothing until CardActionState resets
                // it to NONE.
                val hasError = viewState.value.canLoadMore && viewState.value.systemMessageState != LoadState.FAILED
                if (hasError) {
                    state.update { uiState ->
                        uiState.copy(
                            spaceModuleProductList = repository.entriesWithLoadMore(
                                uiState.spaceModuleProductList,
                                LoadState.LOADING,
                                uiState.messagingTheme
                            ), systemMessageState = LoadState.LOADING
                        )
                    }
                    viewModelScope.launch(block = LoadMoreConversationsTask(this, null, 10))
                    return
                }
            }

            is ConfirmedTotal -> {
                // Dispatches on the ordinal of the current screen state.
                when (viewState.value.screenOrientation.ordinal) {
                    // Ordinal 1 relaunches CoroutineSuspendTask index 1, the same task init
                    // starts.
                    1 -> {
                        viewModelScope.launch(block = CoroutineSuspendTask(this, null, 1))
                    }
                    2 -> {
                        // Starts a job only when none exists or the last one completed, so
                        // repeated requests while it runs add no second job.
                        val job = pendingJob
                        if (job == null || job.isCompleted) {
                            pendingJob = viewModelScope.launch(block = ConversationListJobTask(this, null, 0))
                        }
                    }
                }
            }

            is CardActionState -> {
                state.update { uiState ->
                    uiState.copy(systemMessageState = LoadState.NONE)
                }
            }

            ValsaVexLandingAction -> {
                state.update { uiState -> uiState.copy(pendingOpenConversationId = null) }
            }

            is DisconnectAccountOutput -> {
                postEffect(analytics.ScreenClosed)
            }
        }
    }

    /**
     * Stores the fetched entries through the repository with SUCCESS; hasMore goes along with
     * them.
     */
    private suspend fun updateConversations(entries: List<ListEntry>, hasMore: Boolean) {
        state.update {
            repository.fetchAndStore(
                it,
                ConfettiEventState2.SUCCESS,
                entries,
                hasMore
            )
        }
    }

    private fun postEffect(effect: ConversationEffect) {
        // Effects are sent from a new coroutine, so postEffect returns without waiting for
        // delivery.
        viewModelScope.launch(block = OutputEffectHandler(this, effect, null, 20))
    }

    override fun onCleared() {
        super.onCleared()
        conversationKit.removeListener(conversationKitListener)
    }

    internal suspend fun updateConversations() {
        // On success it stores the entries, then sends ConfirmationState, which suspends until the
        // fragment collects it. On Failure it sets FAILED_ENTRY_POINT and sends nothing.
        when (val personaResult =
            ChatRequests.fetchResult(conversationKit)) {
            is PersistedUserResult<*> -> {
                // The cast throws if the result holds another type.
                val conversations = personaResult.value as ConversationEntries
                updateConversations(conversations.entries, conversations.hasMore)
                actions.send(ConfirmationState)
            }

            is Failure -> {
                state.update { uiState ->
                    uiState.withConversationsState(ConfettiEventState2.FAILED_ENTRY_POINT)
                }
            }
        }
    }

    internal suspend fun loadActiveConversation(): User? {
        // Hands the call straight to the ChatApi; the result may be null.
        return conversationKit.fetchActiveUser()
    }
}
