/*
 * These are the results the map screen reports to its caller: the screen was closed, or the user
 * asked to learn more.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface CashDepositMapOutput : ViewStateParcelable {

    @Parcelize
    data object CloseClicked : CashDepositMapOutput, Parcelable

    @Parcelize
    data object LearnMoreClicked : CashDepositMapOutput, Parcelable
}
