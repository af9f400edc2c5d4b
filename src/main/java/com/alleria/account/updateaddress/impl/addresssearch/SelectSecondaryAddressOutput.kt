/*
 * The outcomes of choosing a secondary address, all @Parcelize: back, close, manual entry seeded
 * with a suggestion, or continuing with a full address.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

sealed interface SelectSecondaryAddressOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : SelectSecondaryAddressOutput

    @Parcelize
    data object CloseClicked : SelectSecondaryAddressOutput

    /**
     * Carries the suggestion itself, while NavigateToUpdateAddress carries an Address.
     */
    @Parcelize
    data class NavigateToManualUpdateAddress(val selected: AddressSuggestion) : SelectSecondaryAddressOutput

    @Parcelize
    data class NavigateToUpdateAddress(val address: Address) : SelectSecondaryAddressOutput
}
