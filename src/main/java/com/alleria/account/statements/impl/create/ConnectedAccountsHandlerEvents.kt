package com.alleria.account.statements.impl.create

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 16; no view model handles it yet. */
data object CreateStatementOpen
