package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressOutput
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Both fields are Address, so swapped positional arguments would still compile.
 */
@Parcelize
data class `AddressEntryOutput$NavigateToRaltaRel`(
    val raltaRel: Address,
    val userEnteredAddress: Address,
) : AddressOutput {
    override fun toString() =
        "NavigateToRaltaRel(raltaRel=$raltaRel, userEnteredAddress=$userEnteredAddress)"
}
