/*
 * No-argument callback that hides the soft keyboard and dispatches a continue action, but only
 * when the current input is a valid passcode.
 */
package app.passcode

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import app.codeinput.ValidPasscode

class ContinueIfValidAction(
    private val passcode: MutableState<*>,
    private val context: Context,
    private val view: View,
    private val action: (PasscodeEntryUiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        val passcode = passcode.value
        // The state is star-projected, so this check both filters and smart-casts; any other value
        // does nothing.
        if (passcode is ValidPasscode) {
            // Keyboard closes before the action is dispatched.
            // The keyboard closes before the passcode is sent.
            context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
            action(HandleContinueClick(passcode.passcode))
        }
    }
}
