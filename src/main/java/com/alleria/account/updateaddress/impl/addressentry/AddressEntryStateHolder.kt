/*
 * Parcelable screen state holding the optional address and whether code validation is used.
 */
package com.alleria.account.updateaddress.impl.addressentry

import com.alleria.models.api.profile.Address
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressEntryStateHolder(
    val useCodeValidation: Boolean,
    val address: Address?,
) : StateHolder
