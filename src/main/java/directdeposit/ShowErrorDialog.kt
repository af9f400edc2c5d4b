/*
 * Direct deposit view effect carrying the content for one error dialog.
 */
package directdeposit

import app.messaging.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent
) : DirectDepositAchCopyViewEffect
