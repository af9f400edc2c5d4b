package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressOutput
import kotlinx.parcelize.Parcelize

/**
 * toString returns the short name "CloseClicked" in place of the full class name.
 */
@Parcelize
data object `AddressEntryOutput$CloseClicked` : AddressOutput {
    override fun toString() = "CloseClicked"
}
