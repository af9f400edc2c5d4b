/*
 * The three results the upsell screen can send back. Cancel is also what system back produces.
 * They are Parcelable objects so they can travel in a result bundle.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface InstantTransferUpsellOutput : ViewStateParcelable {
    @Parcelize
    data object UseInstant : InstantTransferUpsellOutput

    @Parcelize
    data object Wait : InstantTransferUpsellOutput

    @Parcelize
    data object Cancel : InstantTransferUpsellOutput
}
