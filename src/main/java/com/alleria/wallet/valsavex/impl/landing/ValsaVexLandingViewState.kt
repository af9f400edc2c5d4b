package com.alleria.wallet.valsavex.impl.landing

import app.coordinator.ViewState
import buttons.ButtonState
import com.alleria.models.api.valsavex.EbtCardAccount

/**
 * Every field but isStale is fixed after construction, so other updates go through copy, as
 * LandingViewStateUpdater does.
 */
data class ValsaVexLandingViewState(
    val balanceLastUpdateTime: Long?,
    val currentBalanceInCents: Int?,
    val previousBalanceInCents: Int,
    val buttonState: ButtonState,
    val maskedCardNumber: String,
    val checkBalanceEnabled: Boolean,
    val cardState: String,
    val transfersUsage: EbtCardAccount.EbtCardUsage,
    val balanceChecksUsage: EbtCardAccount.EbtCardUsage,
    val pendingTransferAmountInCents: Int?,
    val isPendingTransferOnlyInitiated: Boolean,
    val showOverlayLoader: Boolean,
    val tourIndex: Int,
    val hasCheckedBalanceForTour: Boolean,
    val hasFreeBalanceCheck: Boolean,
    val isTourActive: Boolean,
    val showIncompleteTransferBottomSheet: Boolean,
    var isStale: Boolean,
    /** The transfer area's mode (ButtonStateUpdate, TransferResultAction). */
    val mode: LandingMode = ModeIdle,
    /** The amount of the last successful transfer, in cents, while its banner shows. */
    val transferSuccess: Int? = null,
    val showTransferSuccess: Boolean = false,
    val showTransferFailure: Boolean = false,
) : ViewState {
    /** The balance is not known yet (no balance check has brought it): the screen offers to fetch it. */
    val isBalanceHidden: Boolean get() = currentBalanceInCents == null

    /** The label printed on the card picture: the masked card number. */
    val accountBalanceLabel: String get() = maskedCardNumber

    /** The caption under the card holder icon: the card's state. */
    val cardHolderName: String get() = cardState

    /** The amount of the pending transfer the incomplete-transfer sheet names (0 when none). */
    val incompleteTransferAmountInCents: Int get() = pendingTransferAmountInCents ?: 0

    /** The tour stop to show (tourIndex; 0 shows none). */
    val tourStep: Int get() = tourIndex

    /** The button states ValsaVexLandingViewModel picks: transfer while transfers remain, else the limit state. */
    object ValsaVexLandingButtonState {
        val TransferToWallet: ButtonState get() = com.alleria.wallet.valsavex.impl.landing.TransferToWallet.INSTANCE
        val ModeIdle: ButtonState get() = TransferLimitReached.INSTANCE
    }
}
