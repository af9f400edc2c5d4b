package conversationlist

import entries.ListEntry
import entries.LoadState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import messaging.MessagingTheme

/**
 * Load state of the conversation list (app.ui2.InputScreens imports it under this name). After
 * FAILED a retry (ConfirmedTotal) reloads from the start; after FAILED_ENTRY_POINT it reloads the
 * conversations only.
 */
enum class ConversationsListState { LOADING, FAILED, FAILED_ENTRY_POINT, SUCCESS }

/** The name ConversationListViewModel gives [ConversationsListState]. */
internal typealias ConfettiEventState2 = ConversationsListState

/** State of the "new conversation" request: IDLE, LOADING while it runs, FAILED until dismissed. */
internal enum class ContributionFrequencyMapping { IDLE, LOADING, FAILED }

/**
 * What the conversation list screen shows: the bar colours of the messaging settings, the load
 * state ([screenOrientation]), the new-conversation state ([spaceModuleTab]), the entries
 * ([spaceModuleProductList], with a load-more row at the end while [systemMessageState] is not
 * NONE), whether more pages exist ([canLoadMore]), the theme the entries are coloured with, and a
 * conversation that was just created and is still to be opened.
 */
internal data class DefaultUiState(
    val tabBarBackGroundColor: Int,
    val statusBarColor: Int,
    val statusBarIconTintDark: Boolean,
    val showTabBar: Boolean,
    val showStatusBar: Boolean,
    val screenOrientation: ConfettiEventState2,
    val spaceModuleTab: ContributionFrequencyMapping = ContributionFrequencyMapping.IDLE,
    val spaceModuleProductList: PersistentList<ListEntry> = persistentListOf(),
    val canLoadMore: Boolean = false,
    val systemMessageState: LoadState = LoadState.NONE,
    val messagingTheme: MessagingTheme = MessagingTheme.DEFAULT,
    val pendingOpenConversationId: String? = null,
)

/** The same state with the load state [state]; entries and everything else are kept. */
internal fun DefaultUiState.withConversationsState(state: ConfettiEventState2): DefaultUiState =
    copy(screenOrientation = state)

/** The actions of the conversation list screen (ConversationListViewModel.onAction). */
internal sealed interface LazyStringValue

/** The new-conversation button was clicked. */
internal data object ConfirmationCompanion : LazyStringValue

/** The new-conversation error was dismissed. */
internal data object DetailsAction : LazyStringValue

/** The list reached its end (or the failed load-more row was tapped): load the next page. */
internal data object ErrorAction : LazyStringValue

/** Retry after a failed load of the list. */
internal data object ConfirmedTotal : LazyStringValue

/** Resets the load-more state to NONE. */
internal data object CardActionState : LazyStringValue

/** The conversation that was just created has been opened. */
internal data object ValsaVexLandingAction : LazyStringValue

/** A conversation of the list was opened. */
internal data object DisconnectAccountOutput : LazyStringValue
