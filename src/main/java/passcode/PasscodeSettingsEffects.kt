package passcode

import androidx.activity.result.ActivityResult
import app.confirmation.PasscodeSettingsAction
import app.passcode2.PasscodeCallback
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsOutput
import com.alleria.androidextensions.api.util.DialogContent

/** The passcode settings screen opens the reset passcode flow. */
data object NavigateToResetPasscode : PasscodeCallback

/** The passcode settings screen confirms that the passcode was reset. */
data object ShowToast : PasscodeCallback

/** The passcode settings screen shows [dialogContent] (a failed call). */
data class ShowDialog(val dialogContent: DialogContent) : PasscodeCallback

/** The passcode settings screen reports [output] to its host. */
data class SendOutputEffect(val output: PasscodeSettingsOutput) : PasscodeCallback

/** The reset passcode flow the settings screen started has ended with [resetPasscodeData]. */
data class ResetPasscodeCompleted(val resetPasscodeData: ActivityResult) : PasscodeSettingsAction

/** The user asked to reset the passcode from the settings screen. */
data object ResetPasscodeClicked : PasscodeSettingsAction
