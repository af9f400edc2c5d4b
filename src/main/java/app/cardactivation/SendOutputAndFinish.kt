package app.cardactivation

import output.CardActivationOutput

/**
 * Contract that hands the activation output back and finishes the flow.
 */
internal data class SendOutputAndFinish(
  val output: CardActivationOutput,
) : CardActivationContract
