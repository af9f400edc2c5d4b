package com.alleria.account.connectedaccounts.impl.connectedaccounts

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 28; no view model handles it yet. */
data object ConnectedAccountsDismiss

/** Sent by ConnectedAccountsNavigation kind 25; no view model handles it yet. */
data object ConnectedAccountsRefresh
