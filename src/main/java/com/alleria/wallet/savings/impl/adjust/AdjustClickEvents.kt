package com.alleria.wallet.savings.impl.adjust

// Clicks ActionCardRouter sends under this package's names (kind 28 and its default, which no file
// builds). No view model handles them yet.

/** Sent by ActionCardRouter kind 28. */
data object SaveClicked

/** Sent by ActionCardRouter for any kind outside 0 to 28. */
data object BackClicked
