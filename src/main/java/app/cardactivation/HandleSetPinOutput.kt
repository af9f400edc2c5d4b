/*
 * Action wrapping set-PIN screen output, which may be null.
 */
package app.cardactivation

import com.alleria.wallet.card.api.shared.setpin.SetPinOutput

internal data class HandleSetPinOutput(
  val output: SetPinOutput?,
) : CardActivationAction
