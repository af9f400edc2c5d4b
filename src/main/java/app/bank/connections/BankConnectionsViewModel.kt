/*
 * Drives a screen that lists linked bank connections and lets the user pick an account, reconnect
 * or verify an institution, disconnect one, or add a bank. Each user action goes through
 * sendAction, which starts a coroutine on the injected dispatcher and routes it to a suspend
 * handler. The handler either changes the selection, calls the connection APIs, or emits an event
 * for the surrounding flow. The state holder keeps the chosen account id and the connection list
 * that selectAccount reads. The view state mirrors these for display and also carries the loading
 * flag.
 */
package app.bank.connections

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.fenrerel.FenreRelManager
import app.fenrerel.PlaidApi
import app.logging.logError
import app.plaid.FenreRelMode
import app.wallet.connections.AccountSelectionState as ConnectionType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either.Failure
import com.alleria.networking.api.models.Either.Success
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionViewItem
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsInput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import util.logApiError

class BankConnectionsViewModel internal constructor(
    private val fenreRelRepository: FenreRelManager,
    private val plaidApi: PlaidApi,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /** The first load of the screen fetches the connections afresh. */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Loading the screen routes through sendAction, so the fetch runs in its own coroutine and
        // this callback returns at once.
        if (isLoading) sendAction(OutputEffect)
    }

    override fun createStateHolder(): StateHolder {
        // The cast throws if the screen was opened with any input other than BankConnectionsInput,
        // so the starting connection list always comes from that input.
        return BankConnectionsStateHolder(
            selectedId = "",
            plaidConnections = (this.input as BankConnectionsInput).connections,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // The view state is built from the state holder's list, with nothing selected and no
        // spinner, until loadConnections replaces the list.
        val plaidConnections = (stateHolder as BankConnectionsStateHolder).plaidConnections
        return BankConnectionsViewState(
            selectedAccountId = null,
            loading = false,
            connections = plaidConnections,
        )
    }

    suspend fun handleViewAction(item: BankConnectionViewItem) {
        when (item) {
            is BankConnectionAccountViewItem -> {
                when (item.state) {
                    // An unverified account cannot be chosen, so tapping it starts deposit
                    // verification for its connection instead of changing the selection.
                    ConnectionType.UNVERIFIED -> launchFenreRel(item.connection, FenreRelMode.VERIFY_DEPOSIT)
                    else -> {
                        // The id is stored in both places: the state holder feeds selectAccount,
                        // and the view state only drives the highlighted row.
                        updateStateHolder {
                            (it as BankConnectionsStateHolder).copy(selectedId = item.id)
                        }

                        updateViewState {
                            (it as BankConnectionsViewState).copy(
                                selectedAccountId = item.id,
                            )
                        }
                    }
                }
            }

            is BankConnectionInstitutionViewItem -> {
                // A lost connection takes precedence: if hasLostConnection and needsReconnect are
                // both true, the mode is RECONNECT. If both are false, the tap does nothing.
                if (item.hasLostConnection || item.connection.needsReconnect()) {
                    val mode = if (item.hasLostConnection) {
                        FenreRelMode.RECONNECT
                    } else {
                        FenreRelMode.VERIFY_DEPOSIT
                    }
                    launchFenreRel(item.connection, mode)
                }
            }

            is BankConnectionDisconnectViewItem -> {
                refreshConnection(item.connection)
            }

            else -> {
                // Do nothing
            }
        }
    }

    suspend fun selectAccount() {
        val stateHolder = getStateHolder() as BankConnectionsStateHolder
        // The accounts of every connection are flattened, and each account gets a back reference
        // to its connection, so the emitted account carries it. Only eligible accounts with a
        // non-null balance can match the stored id.
        val selected = stateHolder.selectedId.let { id ->
            stateHolder.plaidConnections
                .flatMap { connection ->
                    connection.accounts.onEach { account ->
                        account.connection = connection
                    }
                }
                .filter { account ->
                    account.isEligible() && account.balance != null
                }
                .find { account ->
                    account.id == id
                }
        }

        // If no account passes the filter with the stored id, Continue is silently ignored.
        if (selected != null) {
            emitEvent(OutputEvent(BankConnectionsOutput.Continue(selected)))
        }
    }

    suspend fun loadConnections() {
        updateViewState { (it as BankConnectionsViewState).copy(loading = true) }
        try {
            when (val result = fenreRelRepository.fetchConnections()) {
                is Success -> {
                    // A successful reply with a null list is treated as no connections.
                    val connections = result.value.orEmpty()
                    // The state holder must be updated too, otherwise selectAccount would still
                    // search the old list.
                    updateStateHolder {
                        (it as BankConnectionsStateHolder).copy(plaidConnections = connections)
                    }

                    updateViewState {
                        (it as BankConnectionsViewState).copy(
                            loading = false,
                            connections = connections,
                        )
                    }

                    // With no connections left, the add-bank flow opens straight away, because
                    // launchFenreRel with no arguments yields AddBank.
                    if (connections.isEmpty()) {
                        launchFenreRel()
                    }
                }

                is Failure -> {
                    logApiError(logger, result.value)
                    val termination = result.value
                    // The spinner is cleared before the dialog event, so it does not stay on
                    // behind the error.
                    updateViewState { (it as BankConnectionsViewState).copy(loading = false) }
                    emitEvent(
                        OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination.dialogContent))
                    )
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are shown as a generic error with code 905
            val termination = DialogContent.Error(code = 905)
            logger.logError(e)
            updateViewState { (it as BankConnectionsViewState).copy(loading = false) }
            emitEvent(
                OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination))
            )
        }
    }

    suspend fun refreshConnection(connection: PlaidConnection) {
        updateViewState { (it as BankConnectionsViewState).copy(loading = true) }
        try {
            // Only the connection id is sent (DELETE connections/{id}). The reply decides success or
            // failure.
            when (val result = plaidApi.getConnection(connection.id)) {
                is Success -> {
                    updateViewState { (it as BankConnectionsViewState).copy(loading = false) }
                    // After a successful call, the list is fetched again through a new action, so
                    // the removed connection disappears from the state holder and the view.
                    sendAction(OutputEffect)
                }

                is Failure -> {
                    logApiError(logger, result.value)
                    val termination = result.value
                    updateViewState { (it as BankConnectionsViewState).copy(loading = false) }
                    emitEvent(
                        OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination.dialogContent))
                    )
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are shown as a generic error with code 905
            val termination = DialogContent.Error(code = 905)
            logger.logError(e)
            updateViewState { (it as BankConnectionsViewState).copy(loading = false) }
            emitEvent(
                OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination))
            )
        }
    }

    fun sendAction(action: BankConnectionsAction) {
        // Each call launches a separate coroutine, so two quick taps can run their handlers at the
        // same time. The coroutines are cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(scope) {
            handleActions(action)
        }
    }

    /** The screen's actions; each runs in its own coroutine on the injected dispatcher. */
    fun handleAction(action: BankConnectionsAction) = sendAction(action)

    private suspend fun handleActions(action: BankConnectionsAction) {
        when (action) {
            // This same action is used both for the first load and for the reload after a
            // disconnect.
            OutputEffect -> loadConnections()
            is BankConnectionsAction.SelectAccount -> handleViewAction(action.item)
            is BankConnectionsAction.OpenConnection -> handleViewAction(action.item)
            is BankConnectionsAction.Disconnect -> handleViewAction(action.item)
            // AddAccount passes no connection or mode, so it always opens the add-bank flow.
            BankConnectionsAction.AddAccount -> launchFenreRel()
            // Continue depends on a prior SelectAccount having stored an id in the state holder.
            BankConnectionsAction.Continue -> selectAccount()
            BankConnectionsAction.Back -> emitEvent(OutputEvent(BankConnectionsOutput.BackClicked))
        }
    }

    suspend fun launchFenreRel(connection: PlaidConnection? = null, mode: FenreRelMode? = null) {
        // The mode alone picks the coordinator input. For example, a call with a connection but a
        // null mode still produces AddBank and ignores the connection.
        val event = when (mode) {
            FenreRelMode.RECONNECT -> PlaidCoordinatorInput.UpdateLink(
                contextualPlaidConnection = connection,
                connectionId = connection?.id,
            )

            FenreRelMode.VERIFY_DEPOSIT -> PlaidCoordinatorInput.InitializeWithToken(
                contextualPlaidConnection = connection,
                connectionId = connection?.id,
            )

            else -> PlaidCoordinatorInput.AddBank
        }

        // The chosen input goes out as an event, and this view model does not wait for the
        // bank-linking flow to finish.
        emitEvent(FenreRelEvent(event))
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
