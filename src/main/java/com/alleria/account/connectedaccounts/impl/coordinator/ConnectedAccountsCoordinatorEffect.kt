package com.alleria.account.connectedaccounts.impl.coordinator

import app.coordinator.ViewEffect
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType

/** What ConnectedAccountsCoordinatorViewModel asks ConnectedAccountsCoordinatorActivity to do. */
sealed interface ConnectedAccountsCoordinatorEffect : ViewEffect

/** Shows the connected accounts screen (the flow's first screen). */
data object ShowConnectedAccounts : ConnectedAccountsCoordinatorEffect

/** Shows the disconnect screen for the connection [smallModalState] describes. */
data class ShowDisconnectAccount(val smallModalState: DisconnectFlowType) : ConnectedAccountsCoordinatorEffect

/** Goes back one screen, or closes the flow when none is left. */
data object PopConnectedAccountsScreen : ConnectedAccountsCoordinatorEffect

/** Closes the flow. */
data object CloseConnectedAccounts : ConnectedAccountsCoordinatorEffect

/** Tells the user that the connection [disconnectFlowType] describes was disconnected. */
data class ShowDisconnectedToast(val disconnectFlowType: DisconnectFlowType) : ConnectedAccountsCoordinatorEffect
