package com.alleria.disputes.impl.disputecenter

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 19; no view model handles it yet. */
data object DisputeCenterOpen
