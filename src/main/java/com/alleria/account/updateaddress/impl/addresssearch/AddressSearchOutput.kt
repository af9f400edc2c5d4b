/*
 * The choices the address search step can emit, each @Parcelize with a fixed toString: a tapped
 * suggestion group, a tapped full address, close, or a switch to manual entry.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

sealed interface AddressSearchOutput : ViewStateParcelable {
    /**
     * Keeps the tapped group together with the whole suggestion list it came from.
     */
    @Parcelize
    data class AddressGroupClicked(
        val selected: AddressSuggestion,
        val suggestions: List<AddressSuggestion>,
    ) : AddressSearchOutput {
        override fun toString() = "AddressGroupClicked(selected=$selected, suggestions=$suggestions)"
    }

    @Parcelize
    data class AddressItemClicked(
        val address: Address,
    ) : AddressSearchOutput {
        override fun toString() = "AddressItemClicked(address=$address)"
    }

    @Parcelize
    data object CloseClicked : AddressSearchOutput {
        override fun toString() = "CloseClicked"
    }

    /**
     * Passes on the text typed into search when manual entry is chosen.
     */
    @Parcelize
    data class EnterAddressManuallyClicked(
        val textInput: String,
    ) : AddressSearchOutput {
        override fun toString() = "EnterAddressManuallyClicked(textInput=$textInput)"
    }
}
