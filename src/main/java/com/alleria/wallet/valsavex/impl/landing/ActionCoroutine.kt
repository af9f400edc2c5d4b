/*
 * Routes each landing event to a view-model action: some events only toggle the tooltip flag,
 * others emit navigation or output events, and the rest call the refresh, transfer, balance-check
 * or disconnect methods.
 */
package com.alleria.wallet.valsavex.impl.landing

private suspend fun ValsaVexLandingViewModel.handleAction(event: LandingEvent) = when (event) {
    is Refresh -> refreshAccount(event)
    is Close -> emitEvent(OutputEvent(ValsaVexLandingOutput.CloseClicked))
    is ValsaVexLandingAction -> disconnectCard(event)
    is DisconnectCardTapped -> {
        // Two analytics events are tracked, the tap and then the page view, before the disconnect
        // screen is launched.
        analytics.trackEvent("valsaVex:landing|root:disconnectCard.tap")
        analytics.trackEvent("valsaVex:landing|disconnectCard:pageview")
        emitEvent(LaunchDisconnectCard)
    }
    is ResetTransferState -> {
        updateViewState {
            copy(isTooltipVisible = false)
        }
        // The tooltip is hidden first; the transfer is then cancelled with doInBackground false.
        dispatch(CancelTransfer(false))
    }
    is FaqsTapped -> emitEvent(LaunchFaqs)
    is HandleCheckBalanceClick -> checkBalance()
    is StartTour -> updateViewState { copy(isTooltipVisible = true) }
    is EndTour -> {
        updateViewState { copy(isTooltipVisible = false) }
        val holder = stateHolder()
        // The finish output is emitted only when the holder has a pending transfer; otherwise the
        // tour just ends with the tooltip hidden.
        holder.pendingTransfer?.let { data -> emitEvent(OutputEvent(ValsaVexLandingOutput.FinishTransferClicked(data, holder.sessionToken))) }
    }
    is CancelTransfer -> runTransfer(event)
    is RefreshComplete -> updateViewState { copy(isTooltipVisible = false) }
    is TransferToWalletClicked -> transferToWallet()
}
