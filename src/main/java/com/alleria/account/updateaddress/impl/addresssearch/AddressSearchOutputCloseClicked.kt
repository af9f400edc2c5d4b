package com.alleria.account.updateaddress.impl.addresssearch

import app.addresssearch.AddressSearchOutput
import kotlinx.parcelize.Parcelize

@Parcelize
data object `AddressSearchOutput$CloseClicked` : AddressSearchOutput {
    /**
     * A data object has one instance, so it needs no fields to parcel.
     */
    override fun toString() = "CloseClicked"
}
