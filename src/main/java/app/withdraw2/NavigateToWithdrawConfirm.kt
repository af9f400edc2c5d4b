/*
 * Withdraw effect requesting the withdraw confirmation screen with its input.
 */
package app.withdraw2

import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput

data class NavigateToWithdrawConfirm(
  val withdrawConfirmInput: WithdrawConfirmationInput
) : WithdrawCoordinatorEffect
