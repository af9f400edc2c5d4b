package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressOutput
import kotlinx.parcelize.Parcelize

/**
 * A data object has a single instance, so equality checks are trivially true.
 */
@Parcelize
data object `AddressEntryOutput$NavigateToPoBoxBlocker` : AddressOutput {
    override fun toString() = "NavigateToPoBoxBlocker"
}
