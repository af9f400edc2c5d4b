/*
 * A LazyStringValue wrapping one AddressSuggestion, compared by data-class equality.
 */
package app.addresssearch

import com.alleria.models.api.profile.AddressSuggestion

data class GroupedItem(
  val suggestion: AddressSuggestion,
) : LazyStringValue
