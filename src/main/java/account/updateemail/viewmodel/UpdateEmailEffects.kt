package account.updateemail.viewmodel

import app.actions2.ActionMarker
import app.coordinator.ViewEffect
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.androidextensions.api.util.DialogContent

/** What UpdateEmailCoordinatorActivity is asked to show or do. */
interface EffectAction : ViewEffect

/** Shows [dialogContent]; with [closeFlowOnTap] its button also ends the flow. */
data class ShowDialog(val dialogContent: DialogContent, val closeFlowOnTap: Boolean) : EffectAction {
    /** ActionDispatcher kind 5's name: the dialog's button ends the flow. */
    val isComplete: Boolean get() = closeFlowOnTap
}

/**
 * Ends the flow with [output] (the user's cancel unless told otherwise), first showing the
 * [bodyString] text as a toast when there is one.
 */
data class ToastAndFinish(
    val output: ActionMarker = UpdateEmailCoordinatorOutput.Cancel,
    val bodyString: Int? = null,
) : EffectAction {
    val toastMessage: Int? get() = bodyString
}

/** Shows the generic one-screen message [input] (the email check passed). */
data class ShowGenericSimple(val input: com.alleria.generic.api.GenericSimpleInput) : EffectAction

/** Opens the security check [input] (the code sent by SMS or to the new email). */
data class PushSecurityCheck(val input: com.alleria.securitycheck.api.SecurityCheckInput) : EffectAction

/** A code was sent again at the user's request; the open security check stays. */
data object CodeResent : EffectAction

/**
 * The activity's name for the security check this view model pushes ([PushSecurityCheck]: the SMS
 * check of requestPhoneChange, the email check of updateEmail); UpdateEmailFragmentFactory kind 1
 * builds it.
 */
typealias ShowPhoneChange = PushSecurityCheck

/**
 * The activity's name for the one-screen message after the email code passed
 * ([ShowGenericSimple]); UpdateEmailFragmentFactory kind 0 builds it.
 */
typealias ShowEmailEntry = ShowGenericSimple

/** Opens a new security check and says the email was updated; this view model emits none. */
data object ShowSecurityCheck : EffectAction

/** The generic error dialog with done/cancel; this view model emits none. */
data object ShowGenericError : EffectAction
