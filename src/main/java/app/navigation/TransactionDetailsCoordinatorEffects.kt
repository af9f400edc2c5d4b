package app.navigation

/** Opens the EWA transactions list (stacked, with a back button). */
data object NavigateToTransactionList : CoordinatorEffect

/** Opens the earned rewards screen. */
data object NavigateToEarnedRewards : CoordinatorEffect

/** Closes the transaction details activity outright. */
data object FinishTransactionDetails : CoordinatorEffect
