package app.support

// The support screen's button events, as app.withdraw.WithdrawActionLambda sends them.

/** Sent by WithdrawActionLambda kind 15; no view model handles it yet. */
data object SupportBackClicked

/** Sent by WithdrawActionLambda kind 16; no view model handles it yet. */
data object SupportChatClicked

/** Sent by WithdrawActionLambda kind 17; no view model handles it yet. */
data object SupportEmailClicked
