/*
 * Effect asking the screen to show the given error dialog content.
 */
package app.lorranix

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : LorraNixEffect {
}
