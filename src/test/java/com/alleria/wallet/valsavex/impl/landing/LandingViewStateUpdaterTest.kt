/*
 * Each test builds an EbtCardAccount with a chosen balance and chosen usage counts, runs
 * LandingViewStateUpdater over the same starting state, and checks the ValsaVexLandingViewState it
 * returns. The card's update time is fixed, so the expected balanceLastUpdateTime is that instant
 * in epoch milliseconds. Usage is given as allocated, then used.
 */
package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * EBT: what the EBT landing shows after each refresh of the card account (LandingViewStateUpdater, as
 * ValsaVexLandingViewModel.refreshAccount applies it): the transfer button while transfers remain, the limit state
 * once they are used up, a finished transfer's amount in their place, and the loader while a transfer is only
 * initiated.
 */
class LandingViewStateUpdaterTest {
    private val updated = ZonedDateTime.parse("2026-12-01T10:15:00Z")

    @Test
    fun aRefreshShowsTheBalanceAndOffersTheTransferAndBalanceCheckWhileTheyRemain() {
        // Transfers are at 1 of 3 and checks at 1 of 2, so both remain on offer. The previous
        // balance of 1000 is passed through unchanged.
        val state = update(account(balance = 4250, transfers = usage(3, 1), checks = usage(2, 1)), previousBalance = 1000)

        assertEquals(4250, state.currentBalanceInCents)
        assertEquals(1000, state.previousBalanceInCents)
        assertEquals(updated.toInstant().toEpochMilli(), state.balanceLastUpdateTime)
        assertSame(TransferToWallet.INSTANCE, state.buttonState)
        assertTrue(state.checkBalanceEnabled)
        assertNull(state.pendingTransferAmountInCents)
        assertFalse(state.showOverlayLoader)
    }

    @Test
    fun usedUpTransfersAndBalanceChecksLeaveNeitherOnOffer() {
        // Used equals allocated for both, 2 of 2 transfers and 1 of 1 checks, which is the used-up
        // case.
        val state = update(account(balance = 4250, transfers = usage(2, 2), checks = usage(1, 1)), previousBalance = 4250)

        assertSame(TransferLimitReached.INSTANCE, state.buttonState)
        assertFalse(state.checkBalanceEnabled)
    }

    @Test
    fun aFinishedTransferShowsItsAmountInPlaceOfTheTransferButton() {
        // The completed amount of 500 becomes the pending amount shown. A COMPLETED /
        // DEPOSIT_COMPLETED transfer leaves the overlay loader off.
        val state = update(account(balance = 3750, transfers = usage(3, 2), checks = usage(2, 0)), previousBalance = 4250,
            completedTransfer = 500, transfer = transfer(status = "COMPLETED", state = "DEPOSIT_COMPLETED"))

        assertSame(PendingTransfer.INSTANCE, state.buttonState)
        assertEquals(500, state.pendingTransferAmountInCents)
        assertFalse(state.showOverlayLoader)
    }

    @Test
    fun aTransferOnlyInitiatedKeepsTheLoaderOnAndAnUnreadBalanceCountsAsZero() {
        // A null balance stays null, while a null previous balance is read back as 0.
        val state = update(account(balance = null, transfers = usage(3, 0), checks = usage(2, 0)), previousBalance = null,
            transfer = transfer(status = "PENDING", state = "DEPOSIT_INITIATED"))

        assertTrue(state.showOverlayLoader)
        assertNull(state.currentBalanceInCents)
        assertEquals(0, state.previousBalanceInCents)
    }

    /**
     * Refresh(false) and the second false are the same in every test, so only the account,
     * previous balance, completed amount and transfer vary between cases.
     */
    private fun update(
        account: EbtCardAccount,
        previousBalance: Int?,
        completedTransfer: Int? = null,
        transfer: EbtTransferRequestData? = null,
    ): ValsaVexLandingViewState =
        LandingViewStateUpdater(account, previousBalance, completedTransfer, Refresh(false), false, transfer)(initial(account))

    private fun usage(allocated: Int, used: Int) = EbtCardAccount.EbtCardUsage(allocated, used)

    private fun account(balance: Int?, transfers: EbtCardAccount.EbtCardUsage, checks: EbtCardAccount.EbtCardUsage) =
        EbtCardAccount(EbtCardAccount.EbtCard("card-1", "ref-1", "ACTIVE", "ACTIVE", balance, updated, "1234"), true, transfers, checks)

    /**
     * Every transfer is 500 cents with fixed ids; only its status and state differ between tests.
     */
    private fun transfer(status: String, state: String) = EbtTransferRequestData("t-1", 500, "c-1", "p-1", status, state)

    /**
     * The starting state already offers the transfer button and reuses the account's own usage
     * objects. Any change the assertions see therefore comes from the updater.
     */
    private fun initial(account: EbtCardAccount) = ValsaVexLandingViewState(
        null, null, 0, TransferToWallet.INSTANCE, "•••• 1234", true, "ACTIVE", account.transfersUsage,
        account.balanceChecksUsage, null, false, true, 0, false, true, false, false, false,
    )
}
