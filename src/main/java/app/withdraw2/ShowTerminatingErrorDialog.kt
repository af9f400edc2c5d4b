/*
 * Withdraw effect showing a terminating error dialog with the given content.
 */
package app.withdraw2

import app.messaging.DialogContent

data class ShowTerminatingErrorDialog(
  val dialogContent: DialogContent
) : WithdrawCoordinatorEffect
