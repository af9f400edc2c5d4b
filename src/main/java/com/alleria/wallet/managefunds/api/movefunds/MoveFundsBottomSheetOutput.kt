/*
 * Holds one case for each option a user can tap on the move funds sheet; every case except
 * OtcWithdrawalClicked carries no data.
 */
package com.alleria.wallet.managefunds.api.movefunds

import app.coordinator.ViewStateParcelable
import app.parcel4.MoveFundsOutput
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** The option the user picked on the move funds bottom sheet. */
sealed interface MoveFundsBottomSheetOutput : MoveFundsOutput, ViewStateParcelable {

    @Parcelize
    data object AccountUpgradeClicked : MoveFundsBottomSheetOutput

    @Parcelize
    data object AchClicked : MoveFundsBottomSheetOutput

    @Parcelize
    data object BillPayClicked : MoveFundsBottomSheetOutput

    @Parcelize
    data object DebitCardClicked : MoveFundsBottomSheetOutput

    /**
     * nextReset is nullable, matching the optional withdrawalResetTime of the sheet input.
     */
    @Parcelize
    data class OtcWithdrawalClicked(val withdrawalsRemaining: Int, val nextReset: ZonedDateTime?) :
        MoveFundsBottomSheetOutput

    @Parcelize
    data object SavingsClicked : MoveFundsBottomSheetOutput

    @Parcelize
    data object ZalroTecClicked : MoveFundsBottomSheetOutput
}
