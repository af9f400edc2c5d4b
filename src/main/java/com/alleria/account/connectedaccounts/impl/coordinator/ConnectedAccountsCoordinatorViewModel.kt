package com.alleria.account.connectedaccounts.impl.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.launch

/**
 * The connected accounts flow: it opens on the connected accounts screen, turns that screen's
 * disconnect choices into the disconnect screen, and after a disconnection goes back and confirms it.
 * It keeps no state of its own.
 */
class ConnectedAccountsCoordinatorViewModel(
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = NoStateHolder

    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    /** The first load opens the connected accounts screen; a recreated activity keeps its screens. */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) viewModelScope.launch { emitEvent(ShowConnectedAccounts) }
    }

    fun handleConnectedAccountsOutput(output: ConnectedAccountsOutput) {
        val effect = when (output) {
            ConnectedAccountsOutput.BackClicked, ConnectedAccountsOutput.CloseClicked -> CloseConnectedAccounts
            ConnectedAccountsOutput.DisconnectEwaAccountsClicked -> ShowDisconnectAccount(DisconnectFlowType.EwaAccountFlow)
            is ConnectedAccountsOutput.DisconnectWalletBankAccountClicked ->
                ShowDisconnectAccount(DisconnectFlowType.WalletBankAccountFlow(output.bankName, output.connectionId))
            is ConnectedAccountsOutput.DisconnectWalletDebitCardClicked ->
                ShowDisconnectAccount(DisconnectFlowType.WalletDebitCardFlow(output.cardName, output.cardMask))
        }
        viewModelScope.launch { emitEvent(effect) }
    }

    fun handleDisconnectAccountOutput(output: DisconnectAccountOutput) {
        viewModelScope.launch {
            emitEvent(PopConnectedAccountsScreen)
            if (output is DisconnectAccountOutput.ShowDisconnectedToast) {
                emitEvent(ShowDisconnectedToast(output.flowType))
            }
        }
    }
}
