/*
 * ShareEvent carrying the DialogContent for an error dialog; toString labels it ShowErrorDialog.
 */
package app.branch.ui

import app.messaging.DialogContent

data class ShowErrorDialogAction(
    val dialogContent: DialogContent
) : ShareEvent {

    override fun toString(): String {
        return "ShowErrorDialog(dialogContent=$dialogContent)"
    }
}
