/*
 * Event carrying the dialog content that SsnEntryFragment shows as a dialog.
 */
package com.alleria.onboarding.weltafen.impl.ssn

import app.messaging.DialogContent

internal data class ConfirmationEffect(val dialogContent: DialogContent) : SsnEntryEvent {
    override fun toString(): String = "ShowErrorDialog(dialogContent=$dialogContent)"
}
