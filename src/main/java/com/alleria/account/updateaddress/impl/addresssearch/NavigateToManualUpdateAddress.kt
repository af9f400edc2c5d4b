package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressConfirmation
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

/**
 * Carries the input's selected suggestion, not a tapped list item.
 */
@Parcelize
data class NavigateToManualUpdateAddress(val selected: AddressSuggestion) : AddressConfirmation
