package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressSearchOutput
import kotlinx.parcelize.Parcelize

@Parcelize
data class `AddressSearchOutput$EnterAddressManuallyClicked`(
    val textInput: String,
) : AddressSearchOutput {
    /**
     * toString prints the typed text exactly as entered.
     */
    override fun toString() = "EnterAddressManuallyClicked(textInput=$textInput)"
}
