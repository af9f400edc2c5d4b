package com.alleria.account.updateaddress.api.addressconfirmation

import android.os.Parcelable
import app.address.state.AddressFormState
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * Input information required for the interaction with the Address Confirmation flow.
 */
class AddressConfirmationInput {

    /**
     * Configuration for screens that are part of the onboarding flow
     */
    @Parcelize
    data class Onboarding(
        override val address: Address,
        override val isDeliverable: Boolean,
        override val showBack: Boolean,
        override val showClose: Boolean
    ) : AddressFormState(4, isDeliverable, false, showClose, showBack), Parcelable

    /**
     * Configuration for screens that are part of the card reorder flow
     */
    @Parcelize
    data class CardReorder(
        override val address: Address,
        override val isDeliverable: Boolean,
        override val showClose: Boolean,
        override val showBack: Boolean
    ) : AddressFormState(4, isDeliverable, false, showClose, showBack), Parcelable

    /**
     * Configuration for the screens involved in updating the address
     * @param useCodeValidation Should Address Code Validation be used for the flow?
     */
    @Parcelize
    data class AddressUpdate(
        override val address: Address,
        override val useCodeValidation: Boolean
    ) : AddressFormState(18, false, useCodeValidation, true, false), Parcelable
}
