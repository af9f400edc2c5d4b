/*
 * Effect asking the fragment for an error dialog, optionally closing the sheet afterwards.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import app.messaging.DialogContent

data class ShowErrorDialog(
    val reason: PinEntryReason,
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean
) : PinEntryAction
