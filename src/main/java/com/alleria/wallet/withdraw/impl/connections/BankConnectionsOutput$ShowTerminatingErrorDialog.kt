package com.alleria.wallet.withdraw.impl.connections

import bankconnections.CardActionState
import kotlinx.parcelize.Parcelize
import app.messaging.DialogContent

/**
 * Carries the dialog content to show; equality compares that content alone.
 */
@Parcelize
data class `BankConnectionsOutput$ShowTerminatingErrorDialog`(
    val dialogContent: DialogContent
) : CardActionState {
    override fun toString(): String = "ShowTerminatingErrorDialog(dialogContent=$dialogContent)"
}
