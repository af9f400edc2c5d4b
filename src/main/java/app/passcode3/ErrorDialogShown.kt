/*
 * Event asking the screen to show an error dialog with this content.
 */
package app.passcode3

import app.messaging.DialogContent

data class ErrorDialogShown(val dialogContent: DialogContent) : PasscodeEvent
