package com.alleria.onboarding.weltafen.impl.ssn

// Events that ConnectedAccountsActionHandler (connectedaccounts) sends, one per kind.

/** Sent by ConnectedAccountsActionHandler kind 21; no view model handles it yet. */
data object SsnBack

/** Sent by ConnectedAccountsActionHandler kind 22; no view model handles it yet. */
data object SsnContinue
