/*
 * Acts as a reducer that builds the next landing view state from a fetched card account. It
 * recomputes the balances, usage counts, button state, overlay flag and tour flags, and copy keeps
 * every other field of prev.
 */
package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import app.ebt.session.EbtTransferStatus
// The button states of this design under the names the landing view model gives them.
import com.alleria.wallet.valsavex.impl.landing.PendingTransfer.INSTANCE as CardAccountLookupRequest
import com.alleria.wallet.valsavex.impl.landing.TransferToWallet.INSTANCE as ActiveButtonState
import com.alleria.wallet.valsavex.impl.landing.TransferLimitReached.INSTANCE as IdleButtonState

class LandingViewStateUpdater(
    private val account: EbtCardAccount,
    private val currentBalanceInCents: Int?,
    private val previousBalanceInCents: Int?,
    private val buttonState: Refresh,
    private val checkBalanceEnabled: Boolean,
    private val transferRequest: EbtTransferRequestData?
) : Function1<ValsaVexLandingViewState, ValsaVexLandingViewState> {
    override fun invoke(prev: ValsaVexLandingViewState): ValsaVexLandingViewState {
        val card = account.card
        // This is null when the card has no timeUpdated.
        val lastUpdate = card.timeUpdated?.toInstant()?.toEpochMilli()
        val balanceInCents = card.balanceInCents
        // This reads the constructor's currentBalanceInCents, not the card's balance, so the old
        // value becomes previousBalanceInCents, with 0 when it is null.
        val previousOrZero = if (currentBalanceInCents == null) 0 else currentBalanceInCents
        // The first match wins. A non-null previousBalanceInCents (also stored as
        // pendingTransferAmountInCents) gives CardAccountLookupRequest whatever the transfer usage
        // is. Otherwise, remaining transfers pick ActiveButtonState, and 0 or fewer pick
        // IdleButtonState.
        val newButtonState = when {
            previousBalanceInCents != null -> CardAccountLookupRequest
            account.transfersUsage.remaining > 0 -> ActiveButtonState
            else -> IdleButtonState
        }
        val canCheckBalance = account.balanceChecksUsage.remaining > 0
        val hasFree = account.hasFreeBalanceCheck
        // This is false on the first load. After that it is false only when checks are enabled and
        // a free one exists; for example, enabled and free gives false, and disabled gives true.
        val hasChecked = !buttonState.isFirstLoad && (!checkBalanceEnabled || !hasFree)
        // The overlay shows only for an INITIATED transfer; a null request gives false.
        val isInitiated = transferRequest?.transferStatus == EbtTransferStatus.INITIATED
        return prev.copy(
            balanceLastUpdateTime = lastUpdate,
            currentBalanceInCents = balanceInCents,
            previousBalanceInCents = previousOrZero,
            buttonState = newButtonState,
            checkBalanceEnabled = canCheckBalance,
            transfersUsage = account.transfersUsage,
            balanceChecksUsage = account.balanceChecksUsage,
            pendingTransferAmountInCents = previousBalanceInCents,
            showOverlayLoader = isInitiated,
            hasCheckedBalanceForTour = hasChecked,
            hasFreeBalanceCheck = hasFree
        )
    }
}
