package com.alleria.account.updateaddress.api.addressconfirmation

import app.coordinator.ScreenInput
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Input information required for the interaction with the Address Confirmation flow.
 */
sealed class AddressConfirmationInput : ScreenInput {
    abstract val address: Address

    // Each flow fixes the flags it does not take: only Onboarding and CardReorder are told whether
    // the address is deliverable, only AddressUpdate uses code validation, and AddressUpdate always
    // shows close and back.
    open val isDeliverable: Boolean get() = false
    open val useCodeValidation: Boolean get() = false
    open val showClose: Boolean get() = true
    open val showBack: Boolean get() = true

    /**
     * Configuration for screens that are part of the onboarding flow
     */
    @Parcelize
    data class Onboarding(
        override val address: Address,
        override val isDeliverable: Boolean,
        override val showBack: Boolean,
        override val showClose: Boolean
    ) : AddressConfirmationInput()

    /**
     * Configuration for screens that are part of the card reorder flow
     */
    @Parcelize
    data class CardReorder(
        override val address: Address,
        override val isDeliverable: Boolean,
        override val showClose: Boolean,
        override val showBack: Boolean
    ) : AddressConfirmationInput()

    /**
     * Configuration for the screens involved in updating the address
     * @param useCodeValidation Should Address Code Validation be used for the flow?
     */
    @Parcelize
    data class AddressUpdate(
        override val address: Address,
        override val useCodeValidation: Boolean
    ) : AddressConfirmationInput()
}
