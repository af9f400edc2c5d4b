package app.accounts

// The account screen's outputs, as app.withdraw.WithdrawActionLambda sends them.

/** Sent by WithdrawActionLambda kind 24; no view model handles it yet. */
data object DisconnectAccountOutput

/** Sent by WithdrawActionLambda kind 25; no view model handles it yet. */
data object ReconnectAccountOutput

/** Sent by WithdrawActionLambda kind 26; no view model handles it yet. */
data object ManageAccountOutput

/** Sent by WithdrawActionLambda kind 27; no view model handles it yet. */
data object RemoveAccountOutput

/** Sent by WithdrawActionLambda kind 28; no view model handles it yet. */
data object CloseAccountOutput

/** Sent by WithdrawActionLambda any other kind (outside 0 to 28); no view model handles it yet. */
data object BackAccountOutput
