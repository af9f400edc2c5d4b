/*
 * A CardActionState that holds the DialogContent for an error dialog.
 */
package blocker

import app.messaging.DialogContent

internal data class LogTabError(
    val dialogContent: DialogContent
) : CardActionState
