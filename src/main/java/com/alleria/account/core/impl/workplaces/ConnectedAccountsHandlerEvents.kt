package com.alleria.account.core.impl.workplaces

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 13; no view model handles it yet. */
data object WorkplaceAdd

/** Sent by ConnectedAccountsActionHandler kind 14; no view model handles it yet. */
data object WorkplaceRemove
