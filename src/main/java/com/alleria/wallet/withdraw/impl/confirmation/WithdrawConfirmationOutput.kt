/*
 * The results the confirmation screen can emit: back, close or continue, each a parcelable
 * singleton that carries no data.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface WithdrawConfirmationOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : WithdrawConfirmationOutput

    @Parcelize
    data object CloseClicked : WithdrawConfirmationOutput

    @Parcelize
    data object Continue : WithdrawConfirmationOutput
}
