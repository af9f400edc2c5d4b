package app.rewards.history

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 4; no view model handles it yet. */
data object RewardsHistoryClose

/** Sent by ConnectedAccountsNavigation kind 3; no view model handles it yet. */
data object RewardsHistoryOpen
