package com.alleria.wallet.savings.impl.autocontributions

// Events that AdjustClickHandler (savings adjust) sends, one per kind.

/**
 * Sent by AdjustClickHandler kind 4: the auto-contribution save button
 * (AutoContributionsSummaryRenderer); AutoContributionsEditViewModel saves the contribution.
 */
data object AutoContributionsDismiss

/** Sent by AdjustClickHandler kind 5; no view model handles it yet. */
data object AutoContributionsPrimaryActionClicked

/** Sent by AdjustClickHandler kind 6; no view model handles it yet. */
data object AutoContributionsSecondaryActionClicked
