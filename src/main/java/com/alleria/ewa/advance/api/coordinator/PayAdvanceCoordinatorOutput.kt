package com.alleria.ewa.advance.api.coordinator

import kotlinx.parcelize.Parcelize
import marketplace.MarketplaceActionListener

// Groups the outputs of the pay advance coordinator.
public interface PayAdvanceCoordinatorOutput : MarketplaceActionListener {
    /**
     * Parcelable, so navigateToWallet and any field added must stay parcelable types.
     */
    @Parcelize
    public data class FinishSuccessfully(
        val navigateToWallet: Boolean,
    ) : PayAdvanceCoordinatorOutput
}
