package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import errors.reporterFor
import errors.tagFor
import errors.withFallback
import extensions.plus
import app.ui3.reportApiError
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.LoggerTagDelegate
import logging.logException
import app.model.Failure
import app.model.NTuple2
import app.model.NTuple3
import app.model.Success
import app.model.UnknownError
import app.preauth.PlaidConnectionsFetcher
import app.preauth.PreAuthValsaVexHandler
import app.suspend.TabaPayRepository

class ConnectedAccountsViewModel(
    private val tabaPayRepository: TabaPayRepository,
    private val fenreRelRepository: PlaidConnectionsFetcher,
    private val valsaVexRepository: PreAuthValsaVexHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<ConnectedAccountsStateHolder, ConnectedAccountsViewState, ConnectedAccountsAction, ConnectedAccountsEffect>(savedStateHandle) {

    init {
        // Runs after the constructor properties are assigned, so createInitialStateHolder can read
        // featureFlagHandler.
        initialize()
    }

    override fun createInitialStateHolder() =
        ConnectedAccountsStateHolder(isValsaVexEnabled = featureFlagHandler.isValsaVexEnabled())

    /**
     * The screen starts in the loading state with no accounts, and takes the EBT flag from the
     * state holder.
     */
    override fun createInitialViewState(stateHolder: ConnectedAccountsStateHolder) =
        ConnectedAccountsViewState(true, emptyList(), null, null, null, false, null, stateHolder.isValsaVexEnabled)

    override fun onLoad(showLoader: Boolean) {
        viewModelScope.launch(dispatcher) { syncAccounts(RefreshConnectedAccounts(showLoader)) }
    }

    /**
     * Route action to its respective handler.
     */
    fun onAction(action: ConnectedAccountsAction) {
        // Each action starts its own coroutine, so actions are not serialized and their state
        // updates can interleave.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is RefreshConnectedAccounts -> syncAccounts(action)
                is DisconnectAccountOutput -> refreshConnectedAccounts(action)
                is ConnectedAccountsAction.OpenValsaVex -> navigateToValsaVex()
                is ConnectedAccountsAction.RefreshValsaVex -> refreshValsaVex()
                else -> Unit
            }
        }
    }

    /**
     * Reload the Plaid connections, first showing a message when an account was disconnected.
     */
    private suspend fun refreshConnectedAccounts(output: DisconnectAccountOutput) {
        // The message is emitted before the reload, so it appears even when the fetch below fails.
        if (output.disconnectedAccount != null) emitEffect(ShowMessage(2131886158))
        updateViewState { copy(isLoading = true) }
        val logger = LoggerTagDelegate()
        try {
            when (val result = fenreRelRepository.fetchConnections().withFallback(emptyList())) {
                is Success<*> -> {
                    val connections = result.value
                    updateStateHolder { copy(plaidAccounts = connections) }
                    updateAccountsViewState(null)
                }
                is Failure<*> -> {
                    val error = result.error
                    reportApiError(tagFor(logger), error)
                    emitEffect(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error
            val dialogContent = DialogContent.Error(errorCode = 905)
            logException(tagFor(logger), e)
            emitEffect(ShowErrorDialog(dialogContent))
        }
    }

    /**
     * Fetches the Plaid connections, the TabaPay card and the EBT card account in parallel,
     * then updates [ConnectedAccountsStateHolder] with the fetched values.
     */
    private suspend fun syncAccounts(action: RefreshConnectedAccounts) {
        if (action.showLoader) setOverlayLoader(true)
        val logger = LoggerTagDelegate()
        try {
            // The three fetches run concurrently and this block returns only after all of them
            // finish. If any fetch throws, coroutineScope cancels the other two and rethrows, so
            // control goes to the catch below.
            val results = coroutineScope {
                val connections = async { fenreRelRepository.fetchConnections() }
                val cardInfo = async { tabaPayRepository.fetchCardInfo() }
                val ebtCardAccount = async { valsaVexRepository.fetchEbtCardAccount() }
                NTuple3(connections.await(), cardInfo.await(), ebtCardAccount.await())
            }
            val connectionsResult = results.first
            val cardInfoResult = results.second
            val ebtCardAccountResult = results.third

            // Failures are checked in a fixed order: connections, then card, then EBT account.
            // Only the first failure is reported and shown, and the others' errors are dropped.
            // Nothing is written to the state holder unless all three succeed.
            when (connectionsResult) {
                is Success<*> -> when (cardInfoResult) {
                    is Success<*> -> when (ebtCardAccountResult) {
                        is Success<*> -> {
                            // Appending the EBT result to the pair gives a triple: first is
                            // connections, second is card info, third is the EBT account.
                            val accounts = NTuple2(connectionsResult.value, cardInfoResult.value)
                                .plus(ebtCardAccountResult.value)
                            val connections = accounts.first
                            val cardInfo = accounts.second
                            val ebtCardAccount = accounts.third
                            // Any card result other than CardExist is stored as null, so the state
                            // holder keeps only an existing card.
                            val existingCard = cardInfo as? TabaPayCardInfo.CardExist
                            updateStateHolder {
                                copy(
                                    plaidAccounts = connections,
                                    tabaPayCard = existingCard,
                                    ebtCardAccount = ebtCardAccount
                                )
                            }
                            updateAccountsViewState(null)
                        }
                        is Failure<*> -> {
                            val error = ebtCardAccountResult.error
                            reportApiError(reporterFor(logger), error)
                            // Each failure path hides the overlay before showing its dialog.
                            setOverlayLoader(false)
                            emitEffect(ShowErrorDialog(error.dialogContent))
                        }
                    }
                    is Failure<*> -> {
                        val error = cardInfoResult.error
                        reportApiError(reporterFor(logger), error)
                        setOverlayLoader(false)
                        emitEffect(ShowErrorDialog(error.dialogContent))
                    }
                }
                is Failure<*> -> {
                    val error = connectionsResult.error
                    reportApiError(reporterFor(logger), error)
                    setOverlayLoader(false)
                    emitEffect(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logException(reporterFor(logger), e)
            setOverlayLoader(false)
            emitEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Enable or disable loading overlay.
     */
    private suspend fun setOverlayLoader(isVisible: Boolean) = updateViewState {
        copy(showOverlayLoader = isVisible)
    }

    /**
     * Rebuild the view state from the current state holder.
     */
    private suspend fun updateAccountsViewState(notice: ConnectedAccountsNotice?) {
        // The holder is read after the callers' updates, so the accounts shown are the ones just
        // stored. Fields other than isLoading, accounts and notice keep their current values.
        val stateHolder = getStateHolder()
        reduceViewState {
            copy(isLoading = false, accounts = stateHolder.plaidAccounts, notice = notice)
        }
    }

    /**
     * Navigate to the EBT cash flow.
     */
    private suspend fun navigateToValsaVex() {
        // The EBT account passed on is whatever the last successful sync stored, which is still
        // the initial value if no sync has succeeded.
        updateStateHolder { copy(isValsaVexOpened = true) }
        val stateHolder = getStateHolder()
        emitEffect(
            NavigateToValsaVex(
                input = ValsaVexCoordinatorInput(
                    true,
                    stateHolder.ebtCardAccount
                )
            )
        )
    }

    private suspend fun refreshValsaVex() {
        setOverlayLoader(true)
        val logger = LoggerTagDelegate()

        try {
            when (val result = valsaVexRepository.fetchValsaVexBalance()) {
                is Success<*> -> {
                    // Only the refreshed flag is kept here; the fetched balance value is not
                    // stored in the state holder.
                    updateStateHolder { copy(isValsaVexRefreshed = true) }
                    updateAccountsViewState(null)
                    emitEffect(ShowMessage(2131886744))
                }
                is Failure<*> -> {
                    val error = result.error
                    reportApiError(tagFor(logger), error)
                    setOverlayLoader(false)
                    emitEffect(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logException(tagFor(logger), e)
            setOverlayLoader(false)
            emitEffect(ShowErrorDialog(error.dialogContent))
        }
    }
}
