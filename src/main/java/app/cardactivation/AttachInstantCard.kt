/*
 * Action holding an instant card activation method and a replace flag.
 */
package app.cardactivation

import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod as ActivationMethod

internal data class AttachInstantCard(
  val instantCardActivationMethod: ActivationMethod,
  val replace: Boolean,
) : CardActivationAction
