package app.cardactivation

import instantcard.ActivationMethod

/**
 * Action that attaches an instant card; the replace flag is carried unchanged.
 */
internal data class AttachInstantCard(
  val instantCardActivationMethod: ActivationMethod,
  val replace: Boolean,
) : CardActivationAction
