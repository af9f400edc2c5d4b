/*
 * A LazyStringValue wrapping a single AddressSuggestion, with equality taken from it.
 */
package app.addresssearch

import com.alleria.models.api.profile.AddressSuggestion

data class Item(
  val suggestion: AddressSuggestion,
) : LazyStringValue
