package com.alleria.wallet.directdeposit.impl.employerselection

// Clicks ActionCardRouter sends under this package's names (its kinds 10 and 12 send BackClicked
// and ContinueClicked of EmployerSelectionAction). Kinds 11 and 14 are built by no file; kind 13
// only by EmailEntryContentLambda kind 1, which no file builds. No view model handles them yet.

/** Sent by ActionCardRouter kinds 11 and 14. */
data object CloseClicked

/** Sent by ActionCardRouter kind 13. */
data object SkipClicked
