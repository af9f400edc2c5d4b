/*
 * Keyboard Done handler: clears focus, then hands the current text to onSubmit only if its
 * caseIndex accepts it.
 */
package app.fragment.callbacks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlin.Unit

class KeyboardSubmitAction(
  private val caseIndex: Int,
  private val textState: MutableState<String>,
  private val onSubmit: (String) -> Unit,
  private val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
  override fun invoke(scope: KeyboardActionScope) {
    // Non-zero indices need exactly four characters, so "123" is dropped; index 0 accepts any
    // non-empty text.
    if (caseIndex != 0) {
      focusManager.clearFocus()
      if (textState.value.length == 4) {
        val value = textState.value
        onSubmit(value)
      }
      return
    }

    focusManager.clearFocus()
    if (textState.value.length > 0) {
      val value = textState.value
      onSubmit(value)
    }
  }
}
