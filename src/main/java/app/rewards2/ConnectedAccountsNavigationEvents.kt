package app.rewards2

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 18; no view model handles it yet. */
data object RewardsOpen
