package app.cardactivation

import setpin.SetPinOutput

/**
 * The set-pin output may be null, so handlers must cover that case.
 */
internal data class HandleSetPinOutput(
  val output: SetPinOutput?,
) : CardActivationAction
