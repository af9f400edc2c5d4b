package app.cards

// The cards screen's button events, as app.withdraw.WithdrawActionLambda sends them.

/** Sent by WithdrawActionLambda kind 18; no view model handles it yet. */
data object CardsBackClicked

/** Sent by WithdrawActionLambda kind 19; no view model handles it yet. */
data object CardsNextClicked

/** Sent by WithdrawActionLambda kind 20; no view model handles it yet. */
data object CardsCloseClicked
