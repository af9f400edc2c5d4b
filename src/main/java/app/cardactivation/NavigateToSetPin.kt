package app.cardactivation

import com.alleria.wallet.card.api.shared.setpin.SetPinInput

/**
 * Navigation to the Set Pin screen.
 */
internal data class NavigateToSetPin(
  val input: SetPinInput,
) : CardActivationContract
