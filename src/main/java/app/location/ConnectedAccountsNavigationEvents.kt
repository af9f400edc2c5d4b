package app.location

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 12; no view model handles it yet. */
data object LocationClear

/** Sent by ConnectedAccountsNavigation kind 13; no view model handles it yet. */
data object LocationPermission

/** Sent by ConnectedAccountsNavigation kind 14; no view model handles it yet. */
data object LocationRefresh

/** Sent by ConnectedAccountsNavigation kind 11; no view model handles it yet. */
data object LocationSearch

/** Sent by ConnectedAccountsNavigation kinds 15 and 16; no view model handles it yet. */
data object LocationSettings
