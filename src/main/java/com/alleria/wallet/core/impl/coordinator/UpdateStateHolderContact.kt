package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.StatusMessage

/**
 * Reducer for state updates that returns a copy and never mutates currentState.
 */
class UpdateStateHolderContact(
    private val message: StatusMessage,
    private val variant: Int,
) : Function1<WalletCoordinatorStateHolder, WalletCoordinatorStateHolder> {
    override fun invoke(currentState: WalletCoordinatorStateHolder): WalletCoordinatorStateHolder {
        // Variant 0 sets the e-mail link and clears the phone link; any other variant does the reverse.
        return when (variant) {
            // The prefixes turn the raw contact values into mailto: and tel: URIs.
            0 -> currentState.copy(supportEmail = "mailto:${message.contactEmail}", supportPhone = null)
            else -> currentState.copy(supportEmail = null, supportPhone = "tel:${message.contactPhoneNumber}")
        }
    }
}
