package app.onboarding.nolocations

import app.messaging.DialogData

/**
 * Indicates that an error dialog should be displayed to the user.
 *
 * @property dialogContent Represents the type and content of the error dialog.
 */
data class ShowErrorDialog(val dialogContent: DialogData) : Event
