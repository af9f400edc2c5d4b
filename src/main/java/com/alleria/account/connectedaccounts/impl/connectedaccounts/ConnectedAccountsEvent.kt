package com.alleria.account.connectedaccounts.impl.connectedaccounts

/**
 * A connected-accounts event with an optional [action]: ConnectedAccountsActionHandler sends it
 * with ConnectedAccountsAction.ModifyValsaVexCard (kind 0) or none (kinds 1 and 2);
 * ConnectedAccountsNavigation with a ConnectionMode (kind 26 and its default) or none (kinds 23 to
 * 27). No view model handles it yet.
 */
data class ConnectedAccountsEvent(val action: Any?)

/** How a connected-accounts event means to connect: a new account, or a change of the connected card. */
enum class ConnectionMode { ConnectAccount, ModifyConnectedCard }
