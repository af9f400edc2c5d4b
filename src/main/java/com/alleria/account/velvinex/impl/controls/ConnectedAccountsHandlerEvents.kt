package com.alleria.account.velvinex.impl.controls

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 15; no view model handles it yet. */
data object VelviNexOpen
