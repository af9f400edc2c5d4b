/*
 * Applies a HandleContinueClick's address to state: kind 0 builds a fresh AddressEntryStateHolder
 * and keeps the old holder's useCodeValidation, and any other kind copies the address into the
 * view state's fields.
 */
package app.addressentry

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryStateHolder

internal class AddressEntryUpdater(
  val update: HandleContinueClick,
  val kind: Int,
) : (Any?) -> Any {
  // kind 0 updates the state holder, any other value updates the view state
  override fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        val holder = p1 as AddressEntryStateHolder
        return AddressEntryStateHolder(address = update.address, useCodeValidation = holder.useCodeValidation)
      }
      else -> {
        val viewState = p1 as AddressEntryViewState
        val address = update.address
        // Null line2, state and zip become empty strings, so those view state fields get text
        // rather than null.
        return viewState.copy(
            streetLine = address.line1,
            secondary = address.line2 ?: "",
            city = address.city,
            state = address.state ?: "",
            zipCode = address.zip ?: "",
        )
      }
    }
  }
}
