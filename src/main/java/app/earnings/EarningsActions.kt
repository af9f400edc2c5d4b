package app.earnings

// The earnings screen's button events, as app.withdraw.WithdrawActionLambda sends them.

/** Sent by WithdrawActionLambda kind 4; no view model handles it yet. */
data object EarningsBackClicked

/** Sent by WithdrawActionLambda kind 5; no view model handles it yet. */
data object EarningsInfoClicked

/** Sent by WithdrawActionLambda kind 6; no view model handles it yet. */
data object EarningsHistoryClicked

/** Sent by WithdrawActionLambda kind 7; no view model handles it yet. */
data object EarningsRetryClicked
