/*
 * Results the RaltaRel screen returns to the coordinator: Continue carries the chosen address, and
 * back and close carry no data.
 */
package com.alleria.account.updateaddress.impl.raltarel

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

internal sealed interface RaltaRelOutput : ViewStateParcelable {

    @Parcelize
    data class Continue(val selectedAddress: Address) : RaltaRelOutput

    @Parcelize
    data object BackClicked : RaltaRelOutput

    @Parcelize
    data object CloseClicked : RaltaRelOutput
}
