/*
 * Confirmation action whose only payload is an error dialog's DialogContent.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.messaging.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : ValsaVexTransferConfirmationAction
