/*
 * Ends the PIN sheet with one of three results; @Parcelize generates the parcel code and CREATOR
 * for each.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.valsavex.BalanceCheckData
import kotlinx.parcelize.Parcelize

/**
 * What the PIN entry sheet hands back to its coordinator.
 */
sealed interface ValsaVexPinEntryBottomSheetOutput : ViewStateParcelable {

    /**
     * reason names the flow that asked for the PIN when the sheet was closed.
     */
    @Parcelize
    data class CloseClicked(val reason: PinEntryReason) : ValsaVexPinEntryBottomSheetOutput

    @Parcelize
    data class ContinueWithBalanceCheck(val balanceCheckData: BalanceCheckData) : ValsaVexPinEntryBottomSheetOutput

    @Parcelize
    data object ContinueWithTransfer : ValsaVexPinEntryBottomSheetOutput
}
