package com.alleria.wallet.directdeposit.impl.employerselection

import app.messaging.DialogContent

/**
 * Output requesting a simple dialog built from the given content.
 */
data class ShowErrorDialog(
    val dialogContent: DialogContent.SimpleDialogContent,
) : DisconnectAccountOutput
