package app.ui.compose

import app.messaging.DialogContent

/**
 * A screen effect carrying the DialogContent of a dialog.
 */
data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : ScreenEffectHandler
