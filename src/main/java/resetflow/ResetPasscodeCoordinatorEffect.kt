package resetflow

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

/**
 * The effects account.flow.ResetPasscodeCoordinator sends to ResetPasscodeCoordinatorActivity
 * (account.flow.FinishEvent is one too). Not sealed: the activity's when lists the ones it handles.
 */
interface ResetPasscodeCoordinatorEffect : ViewEffect

/** Pushes the passcode entry screen for [input]; [addToBackstack] false keeps back from returning to it. */
data class PushEvent(
    val input: PasscodeEntryInput,
    val navigationAnimationType: AnimationType? = null,
    val addToBackstack: Boolean = true,
) : ResetPasscodeCoordinatorEffect {
    fun createFragment(): Fragment =
        PasscodeEntryFragment().apply { arguments = bundleOf("input_key" to this@PushEvent.input) }
}

/** Pushes the view model's current screen (ResetPasscodeCoordinator.createNextScreen). */
data object ShowScreenEvent : ResetPasscodeCoordinatorEffect

/** Shows the "verification e-mail sent" sheet for [emailAddress]. */
data class MessageEvent(val emailAddress: String) : ResetPasscodeCoordinatorEffect

/** The reset code went out: opens the security check (the e-mailed link). */
data object SecurityCheckEvent : ResetPasscodeCoordinatorEffect

/** An error dialog; [isRetryable] false ends the flow once it is answered. */
data class DialogEvent(val content: DialogContent, val isRetryable: Boolean) : ResetPasscodeCoordinatorEffect

/** Goes back one screen, or closes the flow from its first screen. */
data object CloseSessionEvent : ResetPasscodeCoordinatorEffect

/** Sent by the activity on create; the view model shows the first screen once. */
data object StartEvent
