package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressSearchOutput
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

/**
 * selected and suggestions share an element type; pass them by name to avoid mixing them up.
 */
@Parcelize
data class `AddressSearchOutput$AddressGroupClicked`(
    val selected: AddressSuggestion,
    val suggestions: List<AddressSuggestion>,
) : AddressSearchOutput {
    override fun toString() = "AddressGroupClicked(selected=$selected, suggestions=$suggestions)"
}
