/*
 * Withdraw effect requesting the confetti success screen with its input.
 */
package app.withdraw2

import com.alleria.confettisuccess.api.ConfettiSuccessInput

data class NavigateToConfettiSuccess(
  val input: ConfettiSuccessInput
) : WithdrawCoordinatorEffect
