package com.alleria.wallet.valsavex.impl.landing

// Clicks ActionCardRouter sends under this package's names. Kinds 15 to 17 are built only by
// EmailEntryContentLambda kinds 3 and 4, which no file builds; kinds 18 to 21 by no file. No view
// model handles them yet (the landing screen's own clicks are ValsaVexLandingAction).

/** Sent by ActionCardRouter kind 15. */
data object BackClicked

/** Sent by ActionCardRouter kind 16. */
data object TransferClicked

/** Sent by ActionCardRouter kind 17. */
data object AddCardClicked

/** Sent by ActionCardRouter kind 18. */
data object LearnMoreClicked

/** Sent by ActionCardRouter kind 19. */
data object HelpClicked

/** Sent by ActionCardRouter kinds 20 and 21. */
data object CloseClicked
