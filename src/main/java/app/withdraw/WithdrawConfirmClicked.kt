package app.withdraw

/**
 * The withdraw confirmation's confirm button (WithdrawActionLambda kind 0); FeatureEffectCoroutine
 * answers it with confirmWithdrawal().
 */
data object WithdrawConfirmClicked
