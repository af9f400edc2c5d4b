package com.alleria.wallet.savings.impl.landing

// Events that AdjustClickHandler (savings adjust) sends, one per kind.

/** Sent by AdjustClickHandler kind 12; no view model handles it yet. */
data object LandingCloseClicked

/** Sent by AdjustClickHandler kind 13; no view model handles it yet. */
data object LandingAddGoalClicked

/** Sent by AdjustClickHandler kind 14; no view model handles it yet. */
data object LandingAutoContributionsClicked

/** Sent by AdjustClickHandler kind 15; no view model handles it yet. */
data object LandingHistoryClicked

/** Sent by AdjustClickHandler kind 16; no view model handles it yet. */
data object LandingHelpClicked

/** Sent by AdjustClickHandler kind 17; no view model handles it yet. */
data object LandingTransferClicked
