package app.cardactivation

import instantcard.ActivationMethod

/**
 * Action that activates an instant card with the given activation method.
 */
internal data class ActivateInstantCard(
  val activationMethod: ActivationMethod,
) : CardActivationAction
