/*
 * Coordinator effect carrying error dialog content, where closeOnDismiss defaults to true.
 */
package savings.coordinator

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent, val closeOnDismiss: Boolean = true) : ActionState2
