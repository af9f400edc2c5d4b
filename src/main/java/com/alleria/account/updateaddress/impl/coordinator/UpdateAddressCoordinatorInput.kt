/*
 * Parcelable start input for the coordinator; both fields have defaults, so an empty constructor
 * gives the full flow with no address.
 */
package com.alleria.account.updateaddress.impl.coordinator

import com.alleria.models.api.profile.Address
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class UpdateAddressCoordinatorInput(
    val isSimplifiedFlow: Boolean = false,
    val address: Address? = null,
) : ScreenInput
