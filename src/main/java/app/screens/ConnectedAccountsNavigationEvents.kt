package app.screens

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 17; no view model handles it yet. */
data object ScreenHome
