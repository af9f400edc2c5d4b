package app.withdraw2

import app.addcard.CoordinatorOutput

/**
 * Action that carries the add-or-update card result, which may be null.
 */
data class HandleAddUpdateCardOutput(
  val output: CoordinatorOutput?
) : WithdrawCoordinatorAction
