/*
 * Update event that carries the DialogContent of an error dialog to show.
 */
package app.editprofile

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : UpdateEvent
