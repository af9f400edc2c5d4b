/*
 * Reducer that switches the view to transfer-result mode, shows the success banner with the
 * request's amount in cents, and hides the failure banner.
 */
package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtTransferRequestData

class TransferResultAction(val transferRequestData: EbtTransferRequestData) : (ValsaVexLandingViewState) -> ValsaVexLandingViewState {
    override fun invoke(state: ValsaVexLandingViewState): ValsaVexLandingViewState {
        return state.copy(
            mode = ShowTransferResult,
            transferSuccess = transferRequestData.amountInCents,
            showTransferSuccess = true,
            showTransferFailure = false,
        )
    }
}
