package com.alleria.signature.impl

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 25; no view model handles it yet. */
data object SignatureDone
