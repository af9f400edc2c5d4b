package billpay

import account.actions.ConfirmationCompanion

/** What the bill pay guide's view model asks its fragment to do (copy a number, close). */
typealias BillPayGuideEffect = ConfirmationCompanion

/** Closes the bill pay guide. */
data object CloseEffect : ConfirmationCompanion
