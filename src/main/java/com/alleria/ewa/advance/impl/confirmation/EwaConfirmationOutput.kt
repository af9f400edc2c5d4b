package com.alleria.ewa.advance.impl.confirmation

import app.confirmation.ConfirmationState
import com.alleria.models.api.ewa.PayoutStatus
import kotlinx.parcelize.Parcelize

// Groups the outputs of the confirmation screen.
public interface EwaConfirmationOutput {
    /**
     * These outputs extend ConfirmationState; the data objects give back and close one shared
     * instance each.
     */
    @Parcelize
    public data class AdvanceConfirmed(
        /** The advance in whole dollars. */
        val advanceTotal: Int,
        val payoutStatus: PayoutStatus,
    ) : ConfirmationState

    @Parcelize
    public data object BackClicked : ConfirmationState

    @Parcelize
    public data object CloseClicked : ConfirmationState
}
