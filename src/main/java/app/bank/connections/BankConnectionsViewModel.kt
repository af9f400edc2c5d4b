package app.bank.connections

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.connection.ConnectionType
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logger.loggerOf
import app.logging.LoggerTagDelegate
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.plaid.FenreRelMode
import app.fenrerel.FenreRelRepository
import app.ui3.reportError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsInput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class BankConnectionsViewModel(
    private val fenreRelRepository: FenreRelRepository,
    private val scope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<BankConnectionsInput>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        return BankConnectionsStateHolder(
            selectedId = "",
            plaidConnections = this.input.connections,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // This cast holds only because createStateHolder builds a BankConnectionsStateHolder.
        val plaidConnections = (stateHolder as BankConnectionsStateHolder).plaidConnections
        return BankConnectionsViewState(
            selectedAccountId = null,
            loading = false,
            connections = plaidConnections,
        )
    }

    suspend fun handleViewAction(action: AddCardAction) {
        when (action.item) {
            is BankConnectionAccountViewItem -> {
                when (action.item.state) {
                    // Unverified accounts are never selected. Tapping one opens Plaid Link on its
                    // connection instead.
                    ConnectionType.UNVERIFIED -> launchFenreRel(action.item.connection)
                    else -> {
                        // The selection is stored twice: the state holder copy is what
                        // selectAccount reads, and the view state copy drives the UI.
                        updateStateHolder {
                            selectedId = action.item.id
                        }

                        updateViewState {
                            (this as BankConnectionsViewState).copy(
                                selectedAccountId = action.item.id,
                            )
                        }
                    }
                }
            }

            is BankConnectionInstitutionViewItem -> {
                // Institution taps do nothing unless the connection is lost or needs a reconnect.
                // A lost connection wins, so RECONNECT is chosen when both hold.
                if (action.item.hasLostConnection || action.item.connection.requiresReconnect()) {
                    val mode = if (action.item.hasLostConnection) {
                        FenreRelMode.RECONNECT
                    } else {
                        FenreRelMode.VERIFY_DEPOSIT
                    }
                    launchFenreRel(action.item.connection, mode)
                }
            }

            is BankConnectionDisconnectViewItem -> {
                // A disconnect tap triggers a refresh of that connection, not a local removal from
                // the list.
                refreshConnection(action.item.connection)
            }

            else -> {
                // Do nothing
            }
        }
    }

    suspend fun selectAccount() {
        val stateHolder = getStateHolder() as BankConnectionsStateHolder
        // Only eligible accounts that have a balance can be chosen. Each account is first linked
        // to its parent connection, so the Continue output carries it. If no account matches the
        // stored id, nothing is sent.
        val selected = stateHolder.selectedId?.let { id ->
            stateHolder.plaidConnections
                .flatMap { connection ->
                    connection.accounts.onEach { account ->
                        account.connection = connection
                    }
                }
                .filter { account ->
                    account.isEligible && account.balance != null
                }
                .find { account ->
                    account.id == id
                }
        }

        if (selected != null) {
            sendEvent(OutputEvent(BankConnectionsOutput.Continue(selected)))
        }
    }

    suspend fun loadConnections() {
        updateViewState { (this as BankConnectionsViewState).copy(loading = true) }
        val loggerTag = LoggerTagDelegate()
        try {
            when (val result = fenreRelRepository.fetchConnections()) {
                is Success -> {
                    val connections = result.value
                    // The state holder is updated before the view, so a later selectAccount
                    // searches the fresh list rather than the input list.
                    updateStateHolder {
                        plaidConnections = connections
                    }

                    updateViewState {
                        (this as BankConnectionsViewState).copy(
                            loading = false,
                            connections = connections,
                        )
                    }

                    // With no connections, the user goes straight to adding a bank, after the
                    // empty list has been shown.
                    if (connections.isEmpty()) {
                        launchFenreRel()
                    }
                }

                is Failure -> {
                    reportError(loggerOf(loggerTag), result.error)
                    val termination = result.error
                    // Every outcome clears the loading flag before the terminating dialog is sent,
                    // so the spinner never stays up behind it.
                    updateViewState { (this as BankConnectionsViewState).copy(loading = false) }
                    sendEvent(
                        OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination.getDialogContent()))
                    )
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are shown as a generic error with code 905
            val termination = UnknownError(e, 905, DialogContent.Error(code = 905))
            loggerOf(loggerTag).logError(e)
            updateViewState { (this as BankConnectionsViewState).copy(loading = false) }
            sendEvent(
                OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination.getDialogContent()))
            )
        }
    }

    suspend fun refreshConnection(connection: PlaidConnection) {
        updateViewState { (this as BankConnectionsViewState).copy(loading = true) }
        val loggerTag = LoggerTagDelegate()
        try {
            // Only the connection id is sent. The repository reply decides success or failure.
            when (val result = fenreRelRepository.fenreRelManager.refreshConnection(connection.id)) {
                is Success -> {
                    updateViewState { (this as BankConnectionsViewState).copy(loading = false) }
                    // sendAction starts a new coroutine on the injected dispatcher, so this
                    // returns before the effect is handled.
                    sendAction(OutputEffect)
                }

                is Failure -> {
                    reportError(loggerOf(loggerTag), result.error)
                    val termination = result.error
                    updateViewState { (this as BankConnectionsViewState).copy(loading = false) }
                    sendEvent(
                        OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination.getDialogContent()))
                    )
                }
            }
        } catch (e: Exception) {
            // Unexpected exceptions are shown as a generic error with code 905
            val termination = UnknownError(e, 905, DialogContent.Error(code = 905))
            loggerOf(loggerTag).logError(e)
            updateViewState { (this as BankConnectionsViewState).copy(loading = false) }
            sendEvent(
                OutputEvent(BankConnectionsOutput.ShowTerminatingErrorDialog(termination.getDialogContent()))
            )
        }
    }

    fun sendAction(action: ActionInterface) {
        viewModelScope.launch(scope) {
            handleActions(action)
        }
    }

    suspend fun launchFenreRel(connection: PlaidConnection? = null, mode: FenreRelMode? = null) {
        // A null mode, the default, falls through to AddBank, and the connection is then ignored.
        val event = when (mode) {
            FenreRelMode.RECONNECT -> PlaidCoordinatorInput.UpdateLink(
                connection = connection,
                publicToken = connection?.id,
            )

            FenreRelMode.VERIFY_DEPOSIT -> PlaidCoordinatorInput.InitializeWithToken(
                connection = connection,
                publicToken = connection?.id,
            )

            else -> PlaidCoordinatorInput.AddBank
        }

        sendEvent(FenreRelEvent(event))
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
