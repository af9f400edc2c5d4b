/*
 * Effect carrying dialog content plus a closeOnDismiss flag for the dialog.
 */
package statement

import app.messaging.DialogContent

internal data class ShowTerminatingErrorDialog(
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean
) : StatementViewEffect
