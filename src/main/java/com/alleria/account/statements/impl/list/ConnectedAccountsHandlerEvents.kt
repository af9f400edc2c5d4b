package com.alleria.account.statements.impl.list

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 17; no view model handles it yet. */
data object StatementListItemClick

/** Sent by ConnectedAccountsActionHandler kind 18; no view model handles it yet. */
data object StatementListRetry
