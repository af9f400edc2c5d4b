package app.payout

// The payout screen's button events, as app.withdraw.WithdrawActionLambda sends them.

/** Sent by WithdrawActionLambda kind 1; no view model handles it yet. */
data object PayoutNextClicked

/** Sent by WithdrawActionLambda kind 2; no view model handles it yet. */
data object PayoutSkipClicked

/** Sent by WithdrawActionLambda kind 3; no view model handles it yet. */
data object PayoutBackClicked
