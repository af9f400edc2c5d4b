/*
 * The outputs the cash deposit learn-more screen can send: close or get started, both parcelable
 * singletons.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.learnmore

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface CashDepositLearnMoreOutput : ViewStateParcelable {
    @Parcelize
    data object CloseClicked : CashDepositLearnMoreOutput

    @Parcelize
    data object GetStartedClicked : CashDepositLearnMoreOutput
}
