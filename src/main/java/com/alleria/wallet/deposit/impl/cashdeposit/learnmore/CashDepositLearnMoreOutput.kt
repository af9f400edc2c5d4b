package com.alleria.wallet.deposit.impl.cashdeposit.learnmore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Results of the learn more screen; system back also sends CloseClicked.
 */
sealed interface CashDepositLearnMoreOutput : Parcelable {
    @Parcelize
    data object CloseClicked : CashDepositLearnMoreOutput

    @Parcelize
    data object GetStartedClicked : CashDepositLearnMoreOutput
}
