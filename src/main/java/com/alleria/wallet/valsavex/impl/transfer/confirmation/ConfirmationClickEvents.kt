package com.alleria.wallet.valsavex.impl.transfer.confirmation

// Clicks ActionCardRouter sends under this package's names (kinds 25 to 27, which no file builds).
// No view model handles them yet (the screen's own clicks are ValsaVexTransferConfirmationUiAction).

/** Sent by ActionCardRouter kind 25. */
data object BackClicked

/** Sent by ActionCardRouter kind 26. */
data object DoneClicked

/** Sent by ActionCardRouter kind 27. */
data object CancelClicked
