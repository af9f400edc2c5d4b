package app.banking

// The banking screen's button events, as app.withdraw.WithdrawActionLambda sends them.

/** Sent by WithdrawActionLambda kind 8; no view model handles it yet. */
data object BankingBackClicked

/** Sent by WithdrawActionLambda kind 9; no view model handles it yet. */
data object BankingNextClicked

/** Sent by WithdrawActionLambda kind 10; no view model handles it yet. */
data object BankingSkipClicked

/** Sent by WithdrawActionLambda kind 11; no view model handles it yet. */
data object BankingHelpClicked

/** Sent by WithdrawActionLambda kind 12; no view model handles it yet. */
data object BankingTermsClicked

/** Sent by WithdrawActionLambda kind 13; no view model handles it yet. */
data object BankingPrivacyClicked

/** Sent by WithdrawActionLambda kind 14; no view model handles it yet. */
data object BankingRetryClicked
