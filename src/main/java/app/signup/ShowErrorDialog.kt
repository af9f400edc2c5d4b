/*
 * Immutable NavigationEvent with dialog content and a flag that is set when the dialog should
 * close on dismiss.
 */
package app.signup

import app.messaging.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean,
) : NavigationEvent
