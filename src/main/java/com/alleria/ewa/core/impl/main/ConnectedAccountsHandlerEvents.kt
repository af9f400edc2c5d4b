package com.alleria.ewa.core.impl.main

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 20; no view model handles it yet. */
data object EwaMainOpen
