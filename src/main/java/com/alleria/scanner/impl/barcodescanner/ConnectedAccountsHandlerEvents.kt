package com.alleria.scanner.impl.barcodescanner

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 23; no view model handles it yet. */
data object BarcodeScannerBack

/** Sent by ConnectedAccountsActionHandler kind 24; no view model handles it yet. */
data object BarcodeScannerDone
