package com.alleria.account.updateaddress.api.addressconfirmation

import app.address.state.AddressFormHolder
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Flow outputs returned after the completion of the Address Confirmation flow
 */
sealed interface AddressConfirmationOutput : AddressFormHolder {

    /** Primary button in the address confirmation screen was clicked */
    @Parcelize
    data class PrimaryButtonClicked(
        val address: Address,
        val isDeliverable: Boolean
    ) : AddressConfirmationOutput

    /** Secondary button in the address confirmation screen was clicked */
    @Parcelize
    data class SecondaryButtonClicked(
        val address: Address,
        val isDeliverable: Boolean
    ) : AddressConfirmationOutput

    /** Flow was closed */
    @Parcelize
    data object CloseClicked : AddressConfirmationOutput

    /** Back button was clicked */
    @Parcelize
    data object BackClicked : AddressConfirmationOutput
}
