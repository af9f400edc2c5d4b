package com.alleria.account.core.impl.main

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 6; no view model handles it yet. */
data object AccountMainOpenSettings

/** Sent by ConnectedAccountsActionHandler kind 7; no view model handles it yet. */
data object AccountMainOpenHelp

/** Sent by ConnectedAccountsActionHandler kind 8; no view model handles it yet. */
data object AccountMainOpenProfile

/** Sent by ConnectedAccountsActionHandler kind 11; no view model handles it yet. */
data object AccountMainRefresh
