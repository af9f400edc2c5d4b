package com.alleria.account.updateaddress.impl.addressentry

import app.addressentry.AddressOutput
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs updatedAddress to be a type it can write to a Parcel.
 */
@Parcelize
data class `AddressEntryOutput$ContinueNormally`(
    val updatedAddress: Address,
) : AddressOutput {
    override fun toString() = "ContinueNormally(updatedAddress=$updatedAddress)"
}
