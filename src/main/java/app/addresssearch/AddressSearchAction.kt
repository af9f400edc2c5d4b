package app.addresssearch

import com.alleria.models.api.profile.AddressSuggestion

/** What AddressSearchScreen sends: a typed query, a picked row, or the manual-entry row. */
sealed interface AddressSearchAction : OutputEffect {
  data class Search(val searchValue: String) : AddressSearchAction

  data class SelectAddress(val suggestion: AddressSuggestion) : AddressSearchAction

  data object SelectEnterAddressManually : AddressSearchAction
}
