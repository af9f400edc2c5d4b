package app.withdraw2

/** Leave the withdraw flow. */
data object CloseWithdrawFlow : WithdrawCoordinatorEffect

/** Go back one screen (the flow closes when it is the first one). */
data object RequestClose : WithdrawCoordinatorEffect

/** No debit card on file for an instant transfer: open the card flow to add one. */
data object NavigateToCardSelection : WithdrawCoordinatorEffect

/** No bank connection (or the flow was opened to add a bank): open the Plaid flow. */
data object NavigateToAddBank : WithdrawCoordinatorEffect

/** A standard (ACH) transfer starts with the transfer speed choice. */
data object NavigateToMoveSpeed : WithdrawCoordinatorEffect

/** The flow's first step: pick the card or the ACH path from the input. */
data object StartWithdraw : WithdrawCoordinatorAction

/** Load the bank connections for an ACH transfer. */
data object LoadFundingSources : WithdrawCoordinatorAction
