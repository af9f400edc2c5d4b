/*
 * Reducer that clears the transfer result and both banners, then returns to transfer mode when
 * previousState is positive, or to idle mode for zero or negative values.
 */
package com.alleria.wallet.valsavex.impl.landing

class ButtonStateUpdate(
        val previousState: Int
) : (ValsaVexLandingViewState) -> ValsaVexLandingViewState {
    override fun invoke(state: ValsaVexLandingViewState): ValsaVexLandingViewState = state.copy(
        mode = if (previousState > 0) ModeTransfer else ModeIdle,
        transferSuccess = null,
        showTransferSuccess = false,
        showTransferFailure = false,
    )
}
