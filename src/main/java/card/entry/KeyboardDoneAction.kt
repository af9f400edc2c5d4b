/*
 * Keyboard action object that, for kind 0 and for any other kind alike, clears the current focus
 * and sets the shared dropdown state to true, which opens the dropdown tied to that state.
 */
package card.entry

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class KeyboardDoneAction(
private val focusManager: FocusManager,
        private val dropdownExpanded: MutableState<Boolean>,
    private val actionKind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (actionKind) {
            0 -> {
                focusManager.clearFocus()
                dropdownExpanded.value = true
            }

            else -> {
                focusManager.clearFocus()
                dropdownExpanded.value = true
            }
        }
    }
}
