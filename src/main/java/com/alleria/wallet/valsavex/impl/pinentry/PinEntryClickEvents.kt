package com.alleria.wallet.valsavex.impl.pinentry

// Clicks ActionCardRouter sends under this package's names (kinds 22 to 24, which no file builds).
// No view model handles them yet (the sheet's own clicks are ValsaVexPinEntryBottomSheetAction).

/** Sent by ActionCardRouter kinds 22 and 23. */
data object CloseClicked

/** Sent by ActionCardRouter kind 24. */
data object SubmitClicked
