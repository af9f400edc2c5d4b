/*
 * An effect asking the screen to show an error dialog with this content.
 */
package terms

import app.messaging.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent
) : UnacceptedTermsEffect
