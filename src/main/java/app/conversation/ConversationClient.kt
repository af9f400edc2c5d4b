package app.conversation

import app.walletflow.WalletFlowHelper2
import app.wallet2.DigitalWalletActivityLoader
import app.wallet2.TapAndPayClientHolder
import conversationlist.ConfettiEventState2
import conversationlist.ContributionFrequencyMapping
import conversationlist.DefaultUiState
import entries.ConversationEntry
import entries.ListEntry
import entries.LoadState
import entries.SystemEntry
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import messaging.MessagingTheme

/**
 * The wallet main screen's digital-wallet (Google Pay) helpers, configured through properties by
 * the injector: the TapAndPay client [handler], the wallet flow helper as [context], the digital
 * wallet activity loader as [config] and the dispatcher its work runs on as [pending].
 */
internal class ConversationClient {
    lateinit var handler: TapAndPayClientHolder
    lateinit var context: WalletFlowHelper2
    lateinit var config: DigitalWalletActivityLoader
    lateinit var pending: CoroutineDispatcher

    // The conversation list's state steps (conversationlist.ConversationListViewModel names this
    // class as its repository).

    /** The new-conversation request has started. */
    fun updateCreateConversationState(uiState: DefaultUiState): DefaultUiState =
        uiState.copy(spaceModuleTab = ContributionFrequencyMapping.LOADING)

    /** The conversation entries of [entries] followed by a load-more row in [loadState]. */
    fun entriesWithLoadMore(
        entries: List<ListEntry>,
        loadState: LoadState,
        theme: MessagingTheme,
    ): PersistentList<ListEntry> =
        (entries.filterIsInstance<ConversationEntry>() +
            SystemEntry(loadState, theme.onBackgroundColor, theme.primaryColor)).toPersistentList()

    /** The state with the load state [listState] and [entries] (coloured in the state's theme). */
    fun fetchAndStore(
        uiState: DefaultUiState,
        listState: ConfettiEventState2,
        entries: List<ListEntry>,
        hasMore: Boolean,
    ): DefaultUiState {
        val theme = uiState.messagingTheme
        return uiState.copy(
            screenOrientation = listState,
            spaceModuleProductList = entries.filterIsInstance<ConversationEntry>().map {
                it.copy(
                    primaryColor = theme.notifyColor,
                    onBackgroundColor = theme.onBackgroundColor,
                    statusIndicatorBorderColor = theme.onBackgroundColor,
                    statusIndicatorTextColor = theme.onBackgroundColor,
                    statusIndicatorBackgroundColor = theme.backgroundColor,
                )
            }.toPersistentList(),
            canLoadMore = hasMore,
            systemMessageState = LoadState.NONE,
        )
    }
}
