package com.alleria.wallet.directdeposit.impl.emailentry

// Clicks ActionCardRouter sends under this package's names. Kinds 8 and 9 are built only by
// EmailEntryContentLambda kind 0 (the account screen's import-account buttons), which no file
// builds; no view model handles them yet.

/** Sent by ActionCardRouter kind 8. */
data object BackClicked

/** Sent by ActionCardRouter kind 9. */
data object SubmitClicked
