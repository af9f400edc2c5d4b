package app.passcode2

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 20; no view model handles it yet. */
data object PasscodeReset

/** Sent by ConnectedAccountsNavigation kind 19; no view model handles it yet. */
data object PasscodeSetup
