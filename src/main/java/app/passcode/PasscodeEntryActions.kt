package app.passcode

import androidx.activity.result.ActivityResult
import app.coordinator.ViewEffect

/** A user action on the passcode entry screen. */
interface PasscodeEntryUiAction

/** The back button or system back. */
data object HandleBackClick : PasscodeEntryUiAction

/** The close button. */
data object HandleCloseClick : PasscodeEntryUiAction

/** "Forgot passcode". */
data object HandleForgotPasscodeClick : PasscodeEntryUiAction

/** The error dialog was closed without continuing. */
data object ErrorDismissed : PasscodeEntryUiAction

/** The passcode reset flow returned [result]. */
data class ResetPasscodeResultAction(val result: ActivityResult) : PasscodeEntryUiAction

/** An effect the passcode entry view model sends to its screen. */
interface PasscodeEntryViewEffect : ViewEffect

/** Opens the passcode reset flow. */
data class NavigateToResetPasscode(val forLogin: Boolean) : PasscodeEntryViewEffect

/** Tells the user the passcode was checked. */
data object ShowSuccessToast : PasscodeEntryViewEffect
