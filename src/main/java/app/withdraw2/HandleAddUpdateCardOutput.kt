/*
 * Withdraw action carrying an add/update card coordinator result, possibly null.
 */
package app.withdraw2

import com.alleria.wallet.card.api.addupdatecard.coordinator.AddUpdateCardCoordinatorOutput as CoordinatorOutput

data class HandleAddUpdateCardOutput(
  val output: CoordinatorOutput?
) : WithdrawCoordinatorAction
