/*
 * Ends the transfer confirmation screen by going back, closing, or continuing with the request;
 * @Parcelize writes each value.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize

/**
 * What the transfer confirmation screen hands back to its coordinator.
 */
sealed interface ValsaVexTransferConfirmationOutput : ViewStateParcelable {

    @Parcelize
    data object BackClicked : ValsaVexTransferConfirmationOutput

    @Parcelize
    data object CloseClicked : ValsaVexTransferConfirmationOutput

    /**
     * Parcelize writes the request as a nested field, so EbtTransferRequestData must be a type it
     * can parcel.
     */
    @Parcelize
    data class Continue(
        val ebtTransferRequestData: EbtTransferRequestData,
    ) : ValsaVexTransferConfirmationOutput
}
