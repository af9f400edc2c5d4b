package milero

import app.messaging.DialogContent

/**
 * MileRoAction holding the DialogContent for an error dialog.
 */
data class ShowErrorDialog(
    val dialogContent: DialogContent
) : MileRoAction
