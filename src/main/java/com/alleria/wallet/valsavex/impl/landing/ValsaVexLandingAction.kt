package com.alleria.wallet.valsavex.impl.landing

/**
 * The actions ValsaVexLandingViewModel.dispatch takes, under the names the view model gives them.
 * They are landing events too, so handleAction (ActionCoroutine) receives the same objects.
 */
sealed interface ValsaVexLandingAction : LandingEvent {
    /** A reload of the account; [isFirstLoad] shows the overlay loader and fetches the full account. */
    data class Refresh(val isFirstLoad: Boolean) : ValsaVexLandingAction

    /** A tap on the balance check, [fromTour] when the guided tour made it. */
    data class HandleCheckBalanceClick(val fromTour: Boolean) : ValsaVexLandingAction

    data object HandleTransferToWalletClick : ValsaVexLandingAction

    data object DisconnectConfirmationConfirmed : ValsaVexLandingAction

    /** Completes the pending transfer; [fromTour] keeps the toast and the error dialog from showing. */
    data class CancelTransfer(val fromTour: Boolean) : ValsaVexLandingAction

    /** The landing screen's own taps (LandingComposables); dispatch maps them onto the actions above. */
    data object OnToggleBalanceClicked : ValsaVexLandingAction

    data object OnCheckBalanceClicked : ValsaVexLandingAction

    data object OnTransferClicked : ValsaVexLandingAction

    data object OnTransferSheetDismissed : ValsaVexLandingAction

    data object OnHistoryClicked : ValsaVexLandingAction

    data object OnContactsClicked : ValsaVexLandingAction
}
