package card.entry

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 21; no view model handles it yet. */
data object CardAddAction

/** Sent by ConnectedAccountsNavigation kind 22; no view model handles it yet. */
data object CardRemoveAction
