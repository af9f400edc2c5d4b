/*
 * Carries the address form's field text, the header and copy resource ids, and the loading,
 * focus-request and secondary-error flags.
 */
package app.addressentry

import app.coordinator.ViewState

data class AddressEntryViewState(
  val isLoading: Boolean,
  val viewHeaderRes: Int,
  val copyRes: Int,
  val requestLine2Focus: Boolean,
  val streetLine: String,
  val secondary: String?,
  val city: String,
  val state: String?,
  val zipCode: String?,
  val secondaryAddressError: Boolean,
) : ViewState
