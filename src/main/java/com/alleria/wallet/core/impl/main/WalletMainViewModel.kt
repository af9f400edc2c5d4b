/*
 * Runs the wallet home screen: it seeds a placeholder view state from the card account in the
 * input, then loads account, settings, rewards, cards, transactions and cash flow. Results go into
 * WalletMainStateHolder, which later checks read, and into WalletMainViewState, which the screen
 * draws. Posted actions each start their own coroutine and reach one handler, and handlers chain
 * work by posting more: the loader leads to the permission check, which posts the card load and a
 * refresh, which posts the transaction or cash flow fetch. Failures are logged and shown as error
 * rows, dialogs or navigation.
 */
package com.alleria.wallet.core.impl.main

import account.model.ClosureStatus
import account.model.CancelReason
import app.wallet2.DigitalWalletActivityLoader
import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.signup.send.SendCodeDefaults
import braze.BrazeTracker
import wallet.card.CardArrivalDateProvider
import app.wallet.util.WalletSyncHelper
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.navigation.api.base.BaseViewModel
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.networking.api.models.Either
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.core.impl.R
import com.alleria.wallet.core.impl.coordinator.WalletMainViewStateUpdate
import com.alleria.wallet.core.impl.main.model.ContentMode
import app.config.AppConfiguration
import app.config.AppFlavor
import app.account.TransactionsLoaderDeps
import app.account.TransactionsLoader
import app.transactions.TransactionCellsResult
import app.account.WalletCardAccountLoader
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import scroll.LazyColumnScrollStateData
import scroll.LazyRowScrollStateData
import app.suspend.LocationRepository
import app.conversation.ConversationClient
import app.conversation.GeocoderHolder
import app.preauth.PayRepository
import app.preauth.RewardsRepository
import app.model.ApiError
import app.model.UnknownError
import com.alleria.models.api.wallet.ActivityCard
import app.util.logApiError
import app.logging.logError
import app.wallet.ui3.WalletBalanceRowViewState
import app.wallet.ui3.WalletCardsRowViewState
import app.wallet.ui3.WalletCashFlowRowsViewState
import app.wallet.ui3.WalletToolbarRowViewState
import app.wallet.ui3.WalletTransactionRowsViewState
import app.tour2.TourImageState
import tours.TourID

import java.math.BigDecimal
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The dispatcher passed in runs every coroutine this class launches, both the posted actions and
 * the transaction fetch.
 */
internal class WalletMainViewModel(
    private val appConfiguration: AppConfiguration,
    private val analytics: EventTracker,
    private val brazeTracker: BrazeTracker,
    private val getCardAccountAndDisputeBalance: WalletCardAccountLoader,
    cardsRepository: CardArrivalDateProvider,
    private val locationRepository: LocationRepository,
    private val getActivityCards: DigitalWalletActivityLoader,
    private val payRepository: PayRepository,
    internal val rewardsRepository: RewardsRepository,
    internal val authHandler: SendCodeDefaults,
    private val getTransactionCells: TransactionsLoaderDeps,
    private val featureToggles: WalletSyncHelper,
    private val geocoderHolder: ConversationClient,
    private val notificationPermissions: GeocoderHolder,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    /**
     * Exposes the constructor's handle as the overridden property, so the base class and this
     * class use the same handle object.
     */
    override val savedStateHandle = savedStateHandle

    private var pendingJob: Job? = null

    /**
     * Holds the running transaction fetch so the next fetch that passes the guards in
     * refreshIfNeeded can cancel it before starting its own.
     */
    private var collectJob: Job? = null

    init { initialize() }

    /** The screen's state holder, typed. */
    private suspend fun mainState(): WalletMainStateHolder = getStateHolder() as WalletMainStateHolder

    /**
     * Casts the current holder and runs the transform with it as receiver, so callers write
     * copy(...) directly; this relies on createStateHolder always building a
     * WalletMainStateHolder.
     */
    private suspend fun updateMainState(transform: WalletMainStateHolder.() -> WalletMainStateHolder) {
        updateStateHolder { (it as WalletMainStateHolder).transform() }
    }

    /**
     * Same pattern for the view state, which createViewState always builds as a
     * WalletMainViewState.
     */
    private suspend fun updateMainViewState(transform: WalletMainViewState.() -> WalletMainViewState) {
        updateViewState { (it as WalletMainViewState).transform() }
    }

    override fun createViewState(stateHolder: StateHolder): ViewState =
        buildViewState(stateHolder as WalletMainStateHolder)

    /**
     * Builds the first view state before any load finishes: fullscreen loader on, transactions
     * mode, an empty transaction list flagged as loading, no activity cards, and current and
     * previous balance both equal to the input account's available balance. The dispute flag needs
     * both a negative available balance and a dispute balance above zero, e.g. -5.00 with 500
     * cents in dispute sets it, while -5.00 with 0 cents does not.
     */
    private fun buildViewState(stateHolder: WalletMainStateHolder): WalletMainViewState {
        val cardAccount = stateHolder.cardAccount
        val flavor = appConfiguration.flavor
        // The toolbar label is three bullets, a space, the last four characters of the ACH account
        // number and a trailing space, so a number ending 6789 shows as "••• 6789 "; no ACH
        // details gives null, and a number shorter than four characters is shown whole.
        return WalletMainViewState(
            showFullscreenLoader = true,
            showOverlayLoader = false,
            isRefreshing = false,
            showCashFlow = false,
            contentMode = ContentMode.TransactionsContent,
            tourState = TourImageState(TourID.NoTour),
            accountPartiallyClosed = cardAccount.isPendingClosure(),
            lazyColumnScrollStateData = LazyColumnScrollStateData(),
            toolbarRowViewState = WalletToolbarRowViewState(
                null,
                cardAccount.ach?.let { ach -> "\u2022\u2022\u2022 ${ach.accountNumber.takeLast(4)} " },
            ),
            balanceRowViewState = WalletBalanceRowViewState(
                currentBalance = cardAccount.getAvailableBalance(),
                previousBalance = cardAccount.getAvailableBalance(),
                // Brands without the balance details screen show the balance without the offset
                // for its chevron.
                shouldOffsetBalance = flavor != AppFlavor.Ushg &&
                    flavor != AppFlavor.InstacartCard,
                isBalanceNegativeFromDispute = cardAccount.getAvailableBalance() < BigDecimal.ZERO &&
                    cardAccount.disputeBalanceInCents > 0,
            ),
            cardsRowViewState = WalletCardsRowViewState(
                cardAccount = cardAccount,
                isCardLocked = cardAccount.isActiveCardSuspended(),
                activityCards = null,
                lazyRowScrollStateData = LazyRowScrollStateData(),
            ),
            transactionRowsViewState = WalletTransactionRowsViewState(persistentListOf(), true),
            cashFlowRowsViewState = WalletCashFlowRowsViewState(
                ewaFeatureNameRes = R.string.wallet_home_cashflow_week_title_default,
                cashFlowRowItems = persistentListOf(),
            ),
        )
    }

    /**
     * Seeds the holder from the card account in the screen input, the result of hasEwaTab and
     * transactions mode; the remaining positional values are empty defaults in the holder's
     * constructor order.
     */
    override fun createStateHolder(): StateHolder = WalletMainStateHolder(
        (input as WalletMainInput).cardAccount,
        locationRepository.hasEwaTab(),
        ContentMode.TransactionsContent,
        null,
        null,
        null,
        false,
        0,
        emptyList(),
        false,
        emptyList(),
        false,
        null,
    )

    /**
     * Guards a transaction fetch. Loading more is skipped while a fetch runs, after the last page,
     * or when the first row is the no-transactions row; a plain refresh is skipped only while a
     * fetch runs. The holder snapshot read here is the one buildTransactionRows appends to.
     */
    suspend fun refreshIfNeeded(action: FetchTransactions) {
        val stateHolder = mainState()
        if (action.isLoadingMore) {
            when {
                // do not reload data if already loading
                stateHolder.transactionsLoading -> return
                // do not reload data if we already have all of the transactions
                stateHolder.noMoreTransactionsAvailable -> return
                // do not reload data if there already is a message that there are no transactions
                stateHolder.transactionRowItems.firstOrNull() is TransactionRowItem.NoTransactions -> return
            }
        } else if (stateHolder.transactionsLoading) {
            // do not fetch data if already loading
            return
        }

        // cancel pending job, launch new one to fetch updated data from backend
        collectJob?.cancel()
        // The loading flag is set inside the launched job, not here, so the guards above see it
        // only once that job has started.
        collectJob = viewModelScope.launch(dispatcher) { buildTransactionRows(stateHolder, action.isLoadingMore) }
    }

    /**
     * Sends the tapped group of deposits to its transaction screen. The list must not be empty and
     * the first timestamp must be a zoned ISO date-time, otherwise indexing or parsing throws; the
     * analytics date is month, day and two-digit year without leading zeros.
     */
    suspend fun emitCardTransactions(action: HandleGroupedDepositsClick) {
        val cardAccount = mainState().cardAccount
        val date = ZonedDateTime.parse(action.transactions[0].timestamp)
            .format(DateTimeFormatter.ofPattern("M/d/yy"))

        analytics.trackEvent("wallet:walletHome|transactions:group.tap", mapOf("date" to date))

        val cardToLoad = cardAccount.findActiveCard()?.id
        val cardLastFour = cardAccount.findActiveCard()?.lastFour
        // A reorder flow is offered only when the active card has both an id and a last four;
        // otherwise the output carries null.
        val reissueFlow = if (cardToLoad != null && cardLastFour != null) {
            TorteZoFlowType.ReorderCard(cardAccount.billingAddress, cardToLoad, cardLastFour)
        } else {
            null
        }
        emitEvent(SendOutput(WalletMainOutput.NavigateToGroupedDepositTransactions(action.transactions, reissueFlow)))
    }

    /**
     * Loads one transaction page and merges it into the rows. Example: loading more with 20 rows
     * shown and a page of 20 rows gives 40; a refresh keeps only the new rows. The holder and view
     * state are marked loading before the call and cleared after it.
     */
    private suspend fun buildTransactionRows(stateHolder: WalletMainStateHolder, isLoadingMore: Boolean) {
        // transactionPage counts the pages loaded so far (the loader may load two at once), so it is
        // also the index of the next page; a refresh starts again at page 0.
        val page = if (isLoadingMore) stateHolder.transactionPage else 0
        // Marked first so refreshIfNeeded rejects other fetches until the rows below are stored.
        updateMainState { copy(transactionsLoading = true) }
        updateMainViewState {
            copy(transactionRowsViewState = transactionRowsViewState.copy(isTransactionsLoading = true))
        }
        // Mode 0: the rows carry the user's pending and paid rewards.
        val result = TransactionsLoader(page, 0, getTransactionCells).load()
        // Only a Success whose value is a TransactionCellsResult counts as data; a Failure, or a
        // Success with any other value, takes the error branch below.
        val cells = (result as? Either.Success<*>)?.value as? TransactionCellsResult
        val rows = mutableListOf<TransactionRowItem>()
        // The rows are copied from the snapshot, so later state holder changes do not alter this
        // list. A failed page leaves the rows shown so far and ends with the error row.
        if (isLoadingMore) rows.addAll(stateHolder.transactionRowItems)
        if (cells != null) {
            rows.addAll(cells.transactionRowItems)
        } else {
            ((result as? Either.Failure<*>)?.value as? ApiError)?.let { logger.logApiError(it) }
            rows.add(TransactionRowItem.TransactionsError)
        }
        // On failure the page index stays at the requested page and noMoreTransactionsAvailable
        // keeps its old value, so a later load more asks for that same page again.
        updateMainState {
            copy(
                transactionsLoading = false,
                transactionPage = cells?.currentTransactionPage ?: page,
                transactionRowItems = rows,
                noMoreTransactionsAvailable = cells?.noMoreResults ?: noMoreTransactionsAvailable,
            )
        }
        // The view gets an immutable copy of the same rows the holder now stores.
        updateMainViewState {
            copy(
                transactionRowsViewState = transactionRowsViewState.copy(
                    transactionRowItems = rows.toImmutableList(),
                    isTransactionsLoading = false,
                ),
            )
        }
    }

    /**
     * Switches between transactions and cash flow in both holder and view, tracks the tap, and
     * loads cash flow only while its rows are empty. A failed load stores the error row in
     * cashFlowRowItems, so the list is no longer empty and switching back does not retry.
     */
    suspend fun handleEvent(event: ContentModeChanged) {
        updateMainState { copy(contentMode = event.contentMode) }
        updateMainViewState { copy(contentMode = event.contentMode) }
        when (event.contentMode) {
            is ContentMode.TransactionsContent -> analytics.trackEvent("wallet:walletHome|root:transactions.tap")
            is ContentMode.CashFlowContent -> {
                analytics.trackEvent("wallet:walletHome|root:cashFlow.tap")
                // cash flow has not been loaded yet
                if (mainState().cashFlowRowItems.isEmpty()) {
                    // Posted rather than called, so the fetch runs in a separate coroutine that
                    // this handler does not wait for.
                    postAction(FetchCashFlow(false))
                }
            }
        }
    }

    /**
     * Loads cash flow rows for the user; the overlay loader is shown only when not pulling to
     * refresh, where isRefreshing is the indicator instead. Every path ends in emitRowItems, which
     * hides all loaders, including when the call throws.
     */
    suspend fun fetchWalletData(action: FetchCashFlow) {
        if (!action.isPullToRefresh) {
            updateMainViewState {
                copy(showOverlayLoader = true)
            }
        }
        try {
            // The success value is cast to a row list without checking its element types.
            when (val result = featureToggles.loadCashFlow(authHandler.userId)) {
                // The sync helper's result is untyped: rows on success, an ApiError on failure.
                is Either.Success -> @Suppress("UNCHECKED_CAST") emitRowItems(result.value as List<CashFlowRowItem>)
                is Either.Failure -> {
                    // If the failure value is not an ApiError this cast throws, and the catch
                    // below shows the error row instead.
                    logger.logApiError(result.value as ApiError)
                    emitRowItems(listOf(CashFlowRowItem.CashFlowErrorState))
                }
            }
        } catch (e: Exception) {
            // Any exception shows the same single error row as an API failure.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            emitRowItems(listOf(CashFlowRowItem.CashFlowErrorState))
            Either.failure(error)
        }
    }

    /**
     * Stores the rows and clears all three loading indicators at once, so whichever indicator
     * started the fetch is hidden by this one step.
     */
    suspend fun emitRowItems(items: List<CashFlowRowItem>) {
        updateMainState { copy(cashFlowRowItems = items) }
        updateMainViewState {
            copy(
                showOverlayLoader = false,
                showFullscreenLoader = false,
                isRefreshing = false,
                cashFlowRowsViewState = cashFlowRowsViewState.copy(cashFlowRowItems = items.toImmutableList()),
            )
        }
    }

    /**
     * Stores the new Braze cards before merging because getDisplayedCards reads them from the
     * holder; until backend cards arrive the merge returns null and the row stays without cards.
     */
    private suspend fun onBrazeCardsCollected(action: BrazeCardsCollected) {
        updateMainState { copy(brazeCards = action.brazeCards) }
        val cards = getDisplayedCards()
        updateMainViewState {
            copy(cardsRowViewState = cardsRowViewState.copy(activityCards = cards?.toImmutableList()))
        }
    }

    /**
     * Loads the card account and the backend activity cards in parallel. If either call throws,
     * coroutineScope cancels the other and the exception reaches the catch, which shows an error
     * dialog with code 905. An account Failure logs, shows its dialog and returns before any state
     * changes, so the previous account and cards stay.
     */
    suspend fun loadCards() {
        try {
            val results = coroutineScope {
                val account = async { getCardAccountAndDisputeBalance.loadCardAccount(0) }
                val cards = async { getActivityCards.loadActivityCards() }
                Pair(account.await(), cards.await())
            }
            val accountResult = results.first
            val cardsResult = results.second
            val cardAccount = when (accountResult) {
                is Either.Success -> accountResult.value
                is Either.Failure -> {
                    logger.logApiError(accountResult.value)
                    emitEvent(ShowErrorDialog(accountResult.value.dialogContent))
                    return
                }
            }
            // The activity cards come back as a plain list (the loader handles its own failures).
            val cards = cardsResult
            val loaded = Pair(cardAccount, cards)
            // Stored before getDisplayedCards runs, since it reads backendCards from the holder
            // and returns null while that is null.
            updateMainState { copy(cardAccount = cardAccount, backendCards = cards) }
            val displayedCards = getDisplayedCards()?.toImmutableList()
            updateMainViewState {
                copy(
                    cardsRowViewState = cardsRowViewState.copy(
                        cardAccount = cardAccount,
                        activityCards = displayedCards,
                    ),
                )
            }
            Either.success(loaded)
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logger.logError(e)
            emitEvent(ShowErrorDialog(dialogContent))
            Either.failure(error)
        }
    }

    /**
     * Drops the backend cards whose action type equals the key, then re-merges; Braze cards are
     * never filtered here, and a null backend list stays null.
     */
    private suspend fun removeActivityCards(action: RemoveCardActivity) {
        updateMainState { copy(backendCards = backendCards?.filterNot { it.action?.actionType == action.key }) }
        val cards = getDisplayedCards()
        updateMainViewState {
            copy(cardsRowViewState = cardsRowViewState.copy(activityCards = cards?.toImmutableList()))
        }
    }

    // Top Braze cards, then backend cards, then bottom Braze cards; null until backend cards are loaded
    suspend fun getDisplayedCards(): List<ActivityCard>? {
        val stateHolder = mainState()
        val backendCards = stateHolder.backendCards ?: return null
        val brazeCards = stateHolder.brazeCards
        // Pinned Braze cards go on top, the others at the bottom.
        val topCards = brazeCards?.pinnedCards ?: emptyList()
        val bottomCards = brazeCards?.unpinnedCards ?: emptyList()
        // For example, one pinned Braze card, three backend cards and two unpinned Braze cards
        // give six cards in that order; with no Braze cards the result equals the backend list.
        return listOf(topCards, backendCards, bottomCards).flatten()
    }

    /**
     * Reloads the account, organization settings and rewards in parallel, then routes on the
     * account's state. Failures are checked in the order account, settings, rewards, so only the
     * first is reported: on the first load it navigates to the generic error screen, otherwise it
     * shows a dialog and stops the pull indicator.
     */
    suspend fun refreshWallet(action: Refresh) {
        updateMainViewState {
            copy(isRefreshing = action.isPullToRefresh)
        }

        // Read once before the loads start because the settings request needs its id.
        val locationId = locationRepository.getCurrentLocation().id
        try {
            // coroutineScope waits for all three; if one throws, the others are cancelled and the
            // exception goes to the catch below.
            val results = coroutineScope {
                val account = async { getCardAccountAndDisputeBalance.loadCardAccount(0) }
                val settings = async { payRepository.getOrganizationSettings(locationId) }
                // The stored rewards programs are used, except on pull-to-refresh, which asks the
                // server again.
                val rewards = async {
                    if (action.isPullToRefresh) rewardsRepository.fetchRewards(authHandler.userId)
                    else Either.success(rewardsRepository.getRewards())
                }
                Triple(account.await(), settings.await(), rewards.await())
            }
            val accountResult = results.first
            val settingsResult = results.second
            val rewardsResult = results.third

            val account = when (accountResult) {
                is Either.Success -> accountResult.value
                is Either.Failure -> {
                    logger.logApiError(accountResult.value)
                    // The first-load branch returns without clearing isRefreshing and navigates
                    // away instead of showing a dialog.
                    if (action.isFirstLoad) {
                        emitEvent(SendOutput(WalletMainOutput.NavigateToGenericError(accountResult.value.dialogContent)))
                        return
                    }
                    emitEvent(ShowErrorDialog(accountResult.value.dialogContent))
                    updateMainViewState { copy(isRefreshing = false) }
                    return
                }
            }
            val settings = when (settingsResult) {
                is Either.Success -> settingsResult.value
                is Either.Failure -> {
                    logger.logApiError(settingsResult.value)
                    if (action.isFirstLoad) {
                        emitEvent(SendOutput(WalletMainOutput.NavigateToGenericError(settingsResult.value.dialogContent)))
                        return
                    }
                    emitEvent(ShowErrorDialog(settingsResult.value.dialogContent))
                    updateMainViewState { copy(isRefreshing = false) }
                    return
                }
            }
            val rewards = when (rewardsResult) {
                is Either.Success -> rewardsResult.value
                is Either.Failure -> {
                    logger.logApiError(rewardsResult.value)
                    if (action.isFirstLoad) {
                        emitEvent(SendOutput(WalletMainOutput.NavigateToGenericError(rewardsResult.value.dialogContent)))
                        return
                    }
                    emitEvent(ShowErrorDialog(rewardsResult.value.dialogContent))
                    updateMainViewState { copy(isRefreshing = false) }
                    return
                }
            }

            val values = Triple(account, settings, rewards)
            val cardAccount = values.first
            val organizationSettings = values.second
            val rewardPrograms = values.third

            // Only an account that is CLOSED and closed at the user's request goes to the closed
            // screen; its date is month and day without leading zeros or year, formatted in the US
            // locale.
            val isClosedByUser = cardAccount.walletState == ClosureStatus.CLOSED &&
                cardAccount.reasonCode == CancelReason.USER_REQUESTED
            if (isClosedByUser) {
                // The account's last change is its closing.
                val closedDate = cardAccount.lastModifiedTime.format(DateTimeFormatter.ofPattern("M/d").withLocale(Locale.US))
                emitEvent(SendOutput(WalletMainOutput.NavigateToAccountClosed(closedDate)))
            } else {
                val statusMessage = cardAccount.statusMessage
                // Otherwise the wallet is shown when the status is ACTIVE, closure is pending or
                // there is no status message; any other status with a message goes to the locked
                // screen. Example: status ACTIVE with a message still shows the wallet.
                if (cardAccount.status == "ACTIVE" || cardAccount.isPendingClosure() || statusMessage == null) {
                    updateMainState {
                        copy(
                            cardAccount = cardAccount,
                            rewardPrograms = rewardPrograms,
                        )
                    }
                    // The update object is applied to the current view state as a function, after
                    // the holder already has the new account.
                    updateMainViewState { WalletMainViewStateUpdate(organizationSettings, cardAccount)(this) }
                    // Transactions are refetched on every successful refresh, but cash flow only
                    // on pull-to-refresh, so otherwise it keeps its rows.
                    when (mainState().contentMode) {
                        is ContentMode.TransactionsContent -> postAction(FetchTransactions(false))
                        is ContentMode.CashFlowContent -> {
                            if (action.isPullToRefresh) {
                                postAction(FetchCashFlow(true))
                            }
                        }
                    }
                } else {
                    emitEvent(SendOutput(WalletMainOutput.NavigateToAccountLocked(statusMessage)))
                }
            }
            Either.success(values)
        } catch (e: Exception) {
            // An exception from any of the three loads ends here with error code 905: the generic
            // error screen on the first load, otherwise a dialog and the pull indicator cleared.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            if (action.isFirstLoad) {
                emitEvent(SendOutput(WalletMainOutput.NavigateToGenericError(error.dialogContent)))
                Either.failure(error)
                return
            }
            emitEvent(ShowErrorDialog(error.dialogContent))
            updateMainViewState { copy(isRefreshing = false) }
            Either.failure(error)
        }
    }

    /**
     * Runs when the loader is shown: hides the fullscreen loader, opens the notification
     * permission sheet when build() returns true, then starts the card load and the first refresh.
     */
    suspend fun checkNotificationPermission() {
        updateMainViewState { copy(showFullscreenLoader = false) }
        val shouldRequestPermission = notificationPermissions.build()
        if (shouldRequestPermission) {
            emitEvent(SendOutput(WalletMainOutput.NavigateToNotificationPermissionBottomSheet))
        }

        // Both posts start separate coroutines at once, so loadCards and refreshWallet run side by
        // side; each writes cardAccount to the holder and the later write wins.
        postAction(action = CardActionState)
        // First load, not a pull-to-refresh.
        postAction(action = Refresh(2))
    }

    /**
     * Routes one action to its handler in a new coroutine on the dispatcher; actions are not
     * queued, so two posts may run at the same time and finish in any order. Click actions only
     * emit navigation outputs, account numbers only when the account has ACH details, and unknown
     * actions are ignored.
     */
    fun postAction(action: MainAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is FetchCashFlow -> fetchWalletData(action)
                is FetchTransactions -> refreshIfNeeded(action)
                is BrazeCardsCollected -> onBrazeCardsCollected(action)
                is ContentModeChanged -> handleEvent(action)
                is HandleGroupedDepositsClick -> emitCardTransactions(action)
                is Refresh -> refreshWallet(action)
                is Loading -> checkNotificationPermission()
                is CardActionState -> loadCards()
                is RemoveCardActivity -> removeActivityCards(action)
                is CardControlsClicked -> emitEvent(SendOutput(WalletMainOutput.NavigateToCardControlsSheet))
                is AccountNumbersClicked -> mainState().cardAccount.let { a -> a.ach?.let { emitEvent(SendOutput(WalletMainOutput.NavigateToAccountNumbers(it, a.bankInfo))) } }
                is TransactionClicked -> emitEvent(SendOutput(WalletMainOutput.NavigateToTransactionDetails(action.transaction, null)))
                is ActivityCardTapped -> emitEvent(SendOutput(WalletMainOutput.ActivityCardClicked(action.activityCard)))
                is AddFundsClicked -> emitEvent(SendOutput(WalletMainOutput.NavigateToAddFundsSheet))
                is MoveFundsClicked -> emitEvent(SendOutput(WalletMainOutput.NavigateToMoveFundsSheet))
                else -> Unit
            }
        }
    }

    /**
     * Showing the loader starts the full chain through Loading; hiding it posts a refresh
     * directly, without the permission check or the card reload.
     */
    override fun onLoadingChanged(show: Boolean) {
        if (show) {
            postAction(action = Loading)
            return
        }
        // Neither a first load nor a pull-to-refresh.
        postAction(action = Refresh(3))
    }
}
