/*
 * Location effect carrying the content of an error dialog to show.
 */
package app.location

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : LocationEffect
