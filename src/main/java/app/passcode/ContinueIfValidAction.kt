package app.passcode

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.codeinput.ValidPasscode
import app.ui2.hideKeyboard

class ContinueIfValidAction(
    private val passcode: MutableState<*>,
    private val context: Context,
    private val view: View,
    private val action: (PasscodeEntryUiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        // State is untyped, so the type check gates continuing; other values do nothing.
        val passcode = passcode.value
        if (passcode is ValidPasscode) {
            // Keyboard closes before the action is dispatched.
            hideKeyboard(context, view)
            action(HandleContinueClick(passcode.passcode))
        }
    }
}
