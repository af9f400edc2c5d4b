/*
 * Immutable address search screen state; autofocus has no default, so every construction must
 * supply it.
 */
package app.addresssearch

import com.alleria.models.api.profile.Address
import app.coordinator.ViewState

data class AddressSearchViewState(
  val isLoading: Boolean = false,
  val searchValue: String = "",
  val addressItems: List<Address> = listOf(),
  val autofocus: Boolean,
) : ViewState
