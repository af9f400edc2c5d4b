package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressOutput
import kotlinx.parcelize.Parcelize

/**
 * toString is overridden so it prints just "BackClicked" and not the full class name.
 */
@Parcelize
data object `AddressEntryOutput$BackClicked` : AddressOutput {
    override fun toString() = "BackClicked"
}
