/*
 * Effect carrying the content for an error dialog.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import app.coordinator.ViewEffect
import app.messaging.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent
) : ViewEffect
