/*
 * Contract event carrying the card activation coordinator output to send.
 */
package app.cardactivation

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput as CardActivationOutput

internal data class SendOutputAndFinish(
  val output: CardActivationOutput,
) : CardActivationContract
