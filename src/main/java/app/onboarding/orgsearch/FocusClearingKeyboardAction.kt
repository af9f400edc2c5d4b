package app.onboarding.orgsearch

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Keyboard action that clears focus and then hides the software keyboard. */
class FocusClearingKeyboardAction(
    val focusState: FocusManager,
    val onDone: SoftwareKeyboardController?,
    // Selects the keyboard action variant; every variant behaves the same.
    val index: Int,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // The true flag forces focus to clear, and focus is cleared before the keyboard is hidden.
        focusState.clearFocus(true)
        // A null controller skips hiding only.
        onDone?.hide()
    }
}
