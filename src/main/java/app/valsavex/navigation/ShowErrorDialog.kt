/*
 * Error dialog effect whose three on-dismiss flags default to false and are set independently.
 */
package app.valsavex.navigation

import app.messaging.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val popToMonetaryInputOnDismiss: Boolean = false,
    val popToLandingOnDismiss: Boolean = false,
    val resetConfirmationSlidingContentOnDismiss: Boolean = false
) : CoordinatorEffect
