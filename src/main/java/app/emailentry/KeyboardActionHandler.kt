/*
 * Keyboard action callback that clears focus for every mode except 1. Mode 1 moves focus down to
 * the next focusable element.
 */
package app.emailentry

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

public class KeyboardActionHandler(
    public val focusManager: FocusManager,
    public val mode: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        when (mode) {
            0 -> focusManager.clearFocus()
            // Only mode 1 keeps focus active, passing it downward.
            1 -> {
                focusManager.moveFocus(FocusDirection.Down)
            }
            2 -> focusManager.clearFocus()
            3 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
