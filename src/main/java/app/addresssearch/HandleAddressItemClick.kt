/*
 * An OutputEffect that carries one AddressSuggestion for click handling.
 */
package app.addresssearch

import com.alleria.models.api.profile.AddressSuggestion

data class HandleAddressItemClick(
  val suggestion: AddressSuggestion,
) : OutputEffect
