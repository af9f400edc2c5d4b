package resetpasscode

import resetflow.ResetPasscodeCoordinatorEffect

/**
 * The passcode reset link was opened ("screens/passcode/update", tag PASSCODE_TAG): its [token] is
 * the reset code that confirms the new passcode. StickyEventCollector emits it on the open
 * ResetPasscodeCoordinator, whose output collector takes it to resetPasscode; the activity has
 * nothing to show for it.
 */
data class PasscodeAuthenticated(val token: String) : ResetPasscodeCoordinatorEffect
