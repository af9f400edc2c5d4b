package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressSearchOutput
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class `AddressSearchOutput$AddressItemClicked`(
    val address: Address,
) : AddressSearchOutput {
    /**
     * toString prints the full address through the Address toString.
     */
    override fun toString() = "AddressItemClicked(address=$address)"
}
