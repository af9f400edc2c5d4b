package app.addressentry

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.alleria.models.api.profile.Address

class AddressKeyboardActions(
  val canSubmit: MutableState<*>,
  val streetLine: MutableState<*>,
  val secondaryLine: MutableState<*>,
  val city: MutableState<*>,
  val stateField: MutableState<*>,
  val zipCode: MutableState<*>,
  val onSubmit: (Any?) -> Unit,
  val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
  /**
   * The focusManager call always runs first. HandleContinueClick is sent only while canSubmit is true,
   * and it is built from the field values at that moment.
   */
  override fun invoke(scope: KeyboardActionScope) {
    focusManager.clearFocus()
    if (canSubmit.value as Boolean) {
      onSubmit(
          HandleContinueClick(
              Address(
                  streetLine.value as String,
                  secondaryLine.value as String,
                  city.value as String,
                  stateField.value as String,
                  zipCode.value as String,
              ),
          ),
      )
    }
  }
}
