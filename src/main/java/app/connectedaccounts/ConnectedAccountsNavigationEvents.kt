package app.connectedaccounts

/** Sent by ConnectedAccountsNavigation kind 2, which no file builds; no view model handles it yet. */
data object AddCardAction
