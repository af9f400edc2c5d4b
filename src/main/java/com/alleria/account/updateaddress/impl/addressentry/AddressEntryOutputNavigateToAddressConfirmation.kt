package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressOutput
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class `AddressEntryOutput$NavigateToAddressConfirmation`(
    val address: Address,
) : AddressOutput {
    /**
     * The printed text embeds the whole address through its own toString.
     */
    override fun toString() = "NavigateToAddressConfirmation(address=$address)"
}
