/*
 * Parcelable coordinator state with the same two fields as the input but no defaults, so both must
 * be given.
 */
package com.alleria.account.updateaddress.impl.coordinator

import com.alleria.models.api.profile.Address
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class UpdateAddressCoordinatorStateHolder(
    val isSimplifiedFlow: Boolean,
    val address: Address?,
) : StateHolder
