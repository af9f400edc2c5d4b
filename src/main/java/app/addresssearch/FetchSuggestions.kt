/*
 * An OutputEffect carrying the search text plus an optional current selection.
 */
package app.addresssearch

import com.alleria.models.api.profile.AddressSuggestion

data class FetchSuggestions(
  val searchValue: String,
  val selectedString: String?,
  val selectedSuggestion: AddressSuggestion?,
) : OutputEffect
