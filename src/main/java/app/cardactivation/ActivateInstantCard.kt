/*
 * Action carrying the instant card activation method to activate with.
 */
package app.cardactivation

import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod as ActivationMethod

internal data class ActivateInstantCard(
  val activationMethod: ActivationMethod,
) : CardActivationAction
