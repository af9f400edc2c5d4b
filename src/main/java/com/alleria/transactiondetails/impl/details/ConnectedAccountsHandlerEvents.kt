package com.alleria.transactiondetails.impl.details

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 26; no view model handles it yet. */
data object TransactionDetailsBack

/** Sent by ConnectedAccountsActionHandler kind 27; no view model handles it yet. */
data object TransactionDetailsShare

/** Sent by ConnectedAccountsActionHandler kind 28; no view model handles it yet. */
data object TransactionDetailsDispute

/** Sent by ConnectedAccountsActionHandler any kind outside 0 to 28; no view model handles it yet. */
data object TransactionDetailsDefault
