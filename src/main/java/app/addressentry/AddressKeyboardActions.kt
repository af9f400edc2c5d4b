package app.addressentry

import com.alleria.models.api.profile.Address

class AddressKeyboardActions(
  val canSubmit: A0.h0_2,
  val streetLine: A0.h0_2,
  val secondaryLine: A0.h0_2,
  val city: A0.h0_2,
  val stateField: A0.h0_2,
  val zipCode: A0.h0_2,
  val onSubmit: (Any?) -> Unit,
  val focusManager: R0.i_2,
) : (o0.V_2) -> Unit {
  /**
   * The focusManager call always runs first. AddressEntered is sent only while canSubmit is true,
   * and it is built from the field values at that moment.
   */
  override fun invoke(scope: o0.V_2) {
    R0.i_2.a(focusManager)
    if (canSubmit.value as Boolean) {
      onSubmit(
          AddressEntered(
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
