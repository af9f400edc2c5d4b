package app.coroutine

import app.messaging.DialogContent

/**
 * Effect that shows an error dialog built from the given DialogContent.
 *
 * @property dialogContent The custom title, messages, and buttons to be used to display the dialog
 * @property closeOnDismiss Whether to exit the view when the dialog is dismissed
 */
internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean
) : UpdatePhoneViewEffect
