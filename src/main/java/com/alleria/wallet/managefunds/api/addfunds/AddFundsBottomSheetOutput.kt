/*
 * Holds one parcelable singleton for each add-funds row the sheet can report as tapped. None of
 * them carries data, so the caller decides what each tap opens by matching on the case.
 */
package com.alleria.wallet.managefunds.api.addfunds

import app.wallet.addfunds.AddFundsListener
import kotlinx.parcelize.Parcelize

/** The add-funds option the user picked in the add funds bottom sheet. */
sealed interface AddFundsBottomSheetOutput : AddFundsListener {
    @Parcelize data object AccountUpgradeClicked : AddFundsBottomSheetOutput

    @Parcelize data object BankOrOtherAppClicked : AddFundsBottomSheetOutput

    @Parcelize data object CashDepositClicked : AddFundsBottomSheetOutput

    @Parcelize data object CheckDepositClicked : AddFundsBottomSheetOutput

    @Parcelize data object DirectDepositClicked : AddFundsBottomSheetOutput

    @Parcelize data object ValsaVexClicked : AddFundsBottomSheetOutput

    @Parcelize data object EwaClicked : AddFundsBottomSheetOutput
}
