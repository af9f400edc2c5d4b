/*
 * Holds what the confirmation screen shows: card digits, amount in cents, and the back, loading
 * and sliding-content flags.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.coordinator.ViewState

data class ValsaVexTransferConfirmationViewState(
    val showBack: Boolean,
    val cardLastFour: String,
    val amountInCents: Int,
    val isLoading: Boolean,
    val showSlidingContent: Boolean,
) : ViewState {
    /**
     * Fresh state: not loading, with sliding content shown.
     */
    constructor(
        cardLastFour: String,
        amountInCents: Int,
        showBack: Boolean
    ) : this(showBack, cardLastFour, amountInCents, false, true)
}
