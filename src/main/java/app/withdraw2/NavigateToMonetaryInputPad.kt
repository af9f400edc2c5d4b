/*
 * Withdraw effect opening the monetary input pad for an external transfer, with an optional
 * animation.
 */
package app.withdraw2

import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.navigation.api.configuration.AnimationType

data class NavigateToMonetaryInputPad(
  val monetaryInputPadInput: MonetaryInputPadInput.ExternalTransfer,
  val animation: AnimationType?
) : WithdrawCoordinatorEffect
