/*
 * The outcomes the address entry step can emit: back, close, continuing with the edited address,
 * going on to confirmation, to the PO box blocker or to RaltaRel. Every type is @Parcelize and
 * overrides toString with a fixed text that names the type and its fields.
 */
package com.alleria.account.updateaddress.impl.addressentry

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

sealed interface AddressEntryOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : AddressEntryOutput {
        override fun toString() = "BackClicked"
    }

    @Parcelize
    data object CloseClicked : AddressEntryOutput {
        override fun toString() = "CloseClicked"
    }

    @Parcelize
    data class ContinueNormally(
        val updatedAddress: Address,
    ) : AddressEntryOutput {
        override fun toString() = "ContinueNormally(updatedAddress=$updatedAddress)"
    }

    @Parcelize
    data class NavigateToAddressConfirmation(
        val address: Address,
    ) : AddressEntryOutput {
        override fun toString() = "NavigateToAddressConfirmation(address=$address)"
    }

    @Parcelize
    data object NavigateToPoBoxBlocker : AddressEntryOutput {
        override fun toString() = "NavigateToPoBoxBlocker"
    }

    /**
     * Carries two addresses: raltaRel and the address as the user typed it.
     */
    @Parcelize
    data class NavigateToRaltaRel(
        val raltaRel: Address,
        val userEnteredAddress: Address,
    ) : AddressEntryOutput {
        override fun toString() =
            "NavigateToRaltaRel(raltaRel=$raltaRel, userEnteredAddress=$userEnteredAddress)"
    }
}
