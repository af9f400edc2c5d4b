/*
 * View effect carrying dialog content plus a flag for continuing after dismissal.
 */
package app.passcode

import app.messaging.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val continueOnDismiss: Boolean
) : PasscodeEntryViewEffect
