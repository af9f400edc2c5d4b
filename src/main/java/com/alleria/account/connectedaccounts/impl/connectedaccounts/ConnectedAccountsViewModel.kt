/*
 * Loads a user's connected Plaid bank connections, TabaPay debit card and EBT card account, keeps
 * them in ConnectedAccountsStateHolder and turns the bank connections into rows of
 * ConnectedAccountsViewState. Screen actions and flow results enter through onAction or
 * handleAction, which launch a coroutine on the injected dispatcher, and dispatchAction routes
 * each one by its type. Every loader follows the same order: show a loader, fetch, then on success
 * write the holder before calling updateAccountsViewState, which reads it back. On failure it
 * reports the error, hides the loader and emits ShowErrorDialog.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.coordinator.ViewState
import app.coordinator.StateHolder
import com.alleria.networking.api.models.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import errors.withFallback
import extensions.plus
import app.ui3.reportApiError
import app.config2.FeatureFlagHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.LoggerTagDelegate
import app.ui3.logException
import app.model.Failure
import kotlin.Pair as NTuple2
import kotlin.Triple as NTuple3
import app.model.Success
import app.model.UnknownError
import app.preauth.PlaidConnectionsFetcher
import app.preauth.PreAuthValsaVexHandler
import app.suspend.TabaPayRepository
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput
import com.alleria.account.connectedaccounts.impl.connectedaccounts.Initialize as RefreshConnectedAccounts
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ShowToast as ShowMessage

/**
 * Every coroutine this class launches runs on dispatcher. Account data lives in the state holder,
 * and the view state only mirrors it.
 */
class ConnectedAccountsViewModel(
    internal val tabaPayRepository: TabaPayRepository,
    internal val fenreRelRepository: PlaidConnectionsFetcher,
    internal val valsaVexRepository: PreAuthValsaVexHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        // Runs after the constructor properties are assigned, so createStateHolder can read
        // featureFlagHandler.
        initialize()
    }

    /**
     * The holder starts with only the feature flag; the account fields are filled by later
     * fetches.
     */
    override fun createStateHolder(): StateHolder =
        ConnectedAccountsStateHolder(isValsaVexEnabled = featureFlagHandler.isValsaVexAllowed)

    /**
     * The arguments are positional. The last one is copied from the holder, so both agree on the
     * flag from the start.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState =
        ConnectedAccountsViewState(true, emptyList(), null, null, null, false, null, (stateHolder as ConnectedAccountsStateHolder).isValsaVexEnabled)

    override fun onLoadingChanged(isLoading: Boolean) {
        // isLoading only decides whether the overlay shows; a full sync runs either way, so false
        // refreshes without a loader.
        viewModelScope.launch(dispatcher) { syncAccounts(RefreshConnectedAccounts(isLoading)) }
    }

    /**
     * Route action to its respective handler: the screen's actions and the results of the flows
     * the fragment starts.
     */
    fun onAction(action: Any) = handleAction(action)

    fun handleAction(action: Any) {
        // Each action gets its own coroutine, so two actions can interleave at their suspension
        // points and update state in either order.
        viewModelScope.launch(dispatcher) { dispatchAction(action) }
    }

    /** Runs one action: handleAction's coroutine body (DispatchActionContinuation is its frame). */
    suspend fun dispatchAction(action: Any) {
            // Unmatched action types fall to else and are ignored. Both RefreshValsaVex and
            // ValsaVexFlowFinished refresh the balance, and a new Plaid connection triggers a full
            // sync with the overlay.
            when (action) {
                is RefreshConnectedAccounts -> syncAccounts(action)
                is DisconnectAccountOutput -> refreshConnectedAccounts(action)
                is ConnectedAccountsAction.OpenValsaVex -> navigateToValsaVex()
                is ConnectedAccountsAction.RefreshValsaVex -> refreshValsaVex()
                is NewPlaidConnectionAction -> syncAccounts(RefreshConnectedAccounts(true))
                is ValsaVexFlowFinished -> refreshValsaVex()
                is ConnectedAccountsAction.DebitCardOptionClicked -> emitEvent(NavigateToAddUpdateCardEffect)
                is ConnectedAccountsAction.EbtCardOptionClicked -> emitEvent(ShowValsaVexEffect)
                // A bank row's button: the coordinator opens the disconnect screen for that connection.
                is ConnectedAccountsAction.BankConnectionClicked -> emitEvent(
                    SendOutput(
                        ConnectedAccountsOutput.DisconnectWalletBankAccountClicked(action.viewItem.institutionName.orEmpty(), action.viewItem.id)
                    )
                )
                else -> Unit
            }
    }

    /**
     * Reload the Plaid connections, first showing a message when an account was disconnected.
     */
    suspend fun refreshConnectedAccounts(output: DisconnectAccountOutput) {
        // Only ShowDisconnectedToast shows the message; any other output still reloads the
        // connections.
        if (output is DisconnectAccountOutput.ShowDisconnectedToast) emitEvent(ShowMessage(2131886158))
        // Uses the full-screen loader, unlike syncAccounts, which uses the overlay.
        updateViewState { (it as ConnectedAccountsViewState).copy(showFullScreenLoader = true) }
        val logger by LoggerTagDelegate()
        try {
            // Only the Plaid connections are reloaded; the card and EBT account in the holder keep
            // their earlier values.
            when (val result = fenreRelRepository.fetchConnections().withFallback(emptyList())) {
                is Either.Success -> {
                    val connections = result.value
                    updateStateHolder { (it as ConnectedAccountsStateHolder).copy(plaidAccounts = connections) }
                    // Clears both loaders and the message, and rebuilds the bank rows from the
                    // connections just stored.
                    updateAccountsViewState(null)
                }
                is Either.Failure -> {
                    val error = result.value
                    reportApiError(logger, error)
                    // The holder is left unchanged, so the rows already shown stay on screen
                    // behind the dialog.
                    updateViewState { (it as ConnectedAccountsViewState).copy(showFullScreenLoader = false) }
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error
            val dialogContent = DialogContent.Error(errorCode = 905)
            // Exceptions are logged rather than reported as API errors, and the dialog uses a
            // fixed error code.
            logException(logger, e)
            updateViewState { (it as ConnectedAccountsViewState).copy(showFullScreenLoader = false) }
            emitEvent(ShowErrorDialog(dialogContent))
        }
    }

    /**
     * Fetches the Plaid connections, the TabaPay card and the EBT card account in parallel,
     * then updates [ConnectedAccountsStateHolder] with the fetched values.
     */
    suspend fun syncAccounts(action: RefreshConnectedAccounts) {
        // The overlay is shown only on request, but every failure path still sets it to false,
        // which has no effect when it was never shown.
        if (action.showOverlayLoader) setOverlayLoader(true)
        val logger by LoggerTagDelegate()
        try {
            // coroutineScope returns only after all three fetches finish. If one throws, the
            // others are cancelled and the exception reaches the catch below.
            val results = coroutineScope {
                val connections = async { fenreRelRepository.fetchConnections() }
                val cardInfo = async { tabaPayRepository.fetchCardInfo() }
                val ebtCardAccount = async { valsaVexRepository.getCard() }
                // The three calls run concurrently, so the total wait is about that of the slowest
                // one.
                NTuple3(connections.await(), cardInfo.await(), ebtCardAccount.await())
            }
            val connectionsResult = results.first
            val cardInfoResult = results.second
            val ebtCardAccountResult = results.third

            // The holder is updated only if all three succeed. Otherwise the first failure in the
            // order connections, card, EBT is reported. For example, if the card and EBT fetches
            // both fail, only the card error's dialog appears.
            when (connectionsResult) {
                is Either.Success -> when (cardInfoResult) {
                    is Either.Success -> when (ebtCardAccountResult) {
                        is Either.Success -> {
                            // The extension plus joins the pair with the EBT value into a triple,
                            // which is unpacked below.
                            val accounts = NTuple2(connectionsResult.value, cardInfoResult.value)
                                .plus(ebtCardAccountResult.value)
                            val connections = accounts.first
                            val cardInfo = accounts.second
                            val ebtCardAccount = accounts.third
                            // Any card info other than CardExist becomes null, which clears a card
                            // stored earlier.
                            val existingCard = cardInfo as? TabaPayCardInfo.CardExist
                            updateStateHolder {
                                (it as ConnectedAccountsStateHolder).copy(
                                    plaidAccounts = connections,
                                    tabaPayCard = existingCard,
                                    ebtCardAccount = ebtCardAccount
                                )
                            }
                            updateAccountsViewState(null)
                        }
                        is Either.Failure -> {
                            val error = ebtCardAccountResult.value
                            reportApiError(logger, error)
                            setOverlayLoader(false)
                            emitEvent(ShowErrorDialog(error.dialogContent))
                        }
                    }
                    is Either.Failure -> {
                        val error = cardInfoResult.value
                        reportApiError(logger, error)
                        setOverlayLoader(false)
                        emitEvent(ShowErrorDialog(error.dialogContent))
                    }
                }
                is Either.Failure -> {
                    val error = connectionsResult.value
                    reportApiError(logger, error)
                    setOverlayLoader(false)
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logException(logger, e)
            setOverlayLoader(false)
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Enable or disable loading overlay.
     */
    private suspend fun setOverlayLoader(isVisible: Boolean) = updateViewState {
        (it as ConnectedAccountsViewState).copy(showOverlayLoader = isVisible)
    }

    /**
     * Rebuild the view state from the current state holder.
     */
    private suspend fun updateAccountsViewState(notice: ConnectedAccountsNotice?) {
        // The holder is read after the callers' updates, so the accounts shown are the ones just
        // stored. Fields other than the loader, the bank rows and the message keep their current
        // values.
        val stateHolder = getStateHolder() as ConnectedAccountsStateHolder
        // Each connection's id fills both of the first two fields, and the last three are null.
        // Every caller passes a null notice, so any shown message is cleared.
        updateViewState {
            (it as ConnectedAccountsViewState).copy(
                showFullScreenLoader = false,
                showOverlayLoader = false,
                bankAccounts = stateHolder.plaidAccounts.map { connection ->
                    BankConnectionSettingsViewItem(connection.id, connection.id, connection, connection.logo, connection.name, null, null, null)
                },
                message = notice,
            )
        }
    }

    /**
     * Navigate to the EBT cash flow.
     */
    suspend fun navigateToValsaVex() {
        // The flag is stored before the holder is read. ebtCardAccount is whatever the last
        // successful syncAccounts stored, so it keeps its initial value if no sync has succeeded.
        updateStateHolder { (it as ConnectedAccountsStateHolder).copy(isValsaVexOpened = true) }
        val stateHolder = getStateHolder() as ConnectedAccountsStateHolder
        emitEvent(
            NavigateToValsaVex(
                input = ValsaVexCoordinatorInput(
                    true,
                    stateHolder.ebtCardAccount
                )
            )
        )
    }

    /**
     * Checks the EBT balance. The fetched value is never read; success only sets
     * isValsaVexRefreshed, rebuilds the rows and hides the overlay.
     */
    suspend fun refreshValsaVex() {
        setOverlayLoader(true)
        val logger by LoggerTagDelegate()

        try {
            when (val result = valsaVexRepository.fetchValsaVexBalance()) {
                is Either.Success -> {
                    updateStateHolder { (it as ConnectedAccountsStateHolder).copy(isValsaVexRefreshed = true) }
                    updateAccountsViewState(null)
                    // The message is emitted after the view state is rebuilt, so it appears once
                    // the loader is gone.
                    emitEvent(ShowMessage(2131886744))
                }
                is Either.Failure -> {
                    val error = result.value
                    reportApiError(logger, error)
                    setOverlayLoader(false)
                    // The refreshed flag stays unset on failure, so a later RefreshValsaVex or
                    // ValsaVexFlowFinished tries again.
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // Exceptions here take the same generic path as in syncAccounts: logged, loader
            // hidden, error dialog with code 905.
            logException(logger, e)
            setOverlayLoader(false)
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
}
