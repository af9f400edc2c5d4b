package app.confirmation

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent

/** What the pay advance confirmation's view model asks its fragment to do. */
sealed interface ConfirmationEffect : ViewEffect

/** Reads the signature drawn on the signature screen and hands it back as [SignatureCaptured]. */
data object CaptureSignature : ConfirmationEffect

/** Hands [output] to the coordinator as the screen's result. */
data class SendOutput(val output: ConfirmationState) : ConfirmationEffect

data class ShowErrorDialog(val dialogContent: DialogContent) : ConfirmationEffect

/** What the confirmation screen and its fragment report to the view model. */
sealed interface ConfirmationAction

/** The user swiped to confirm the advance. */
data object SwipeConfirmed : ConfirmationAction

/** The signature to send with the advance (null when none was drawn). */
data class SignatureCaptured(val signature: String?) : ConfirmationAction

data object ErrorDialogDismissed : ConfirmationAction

/** The screen's back button. */
data object BackClicked : ConfirmationAction

/** The screen's close button. */
data object CloseClicked : ConfirmationAction
