/*
 * Results that employer selection can send: a close, or a continue that carries whether the flow
 * is locationless.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface DirectDepositEmployerSelectionOutput : ViewStateParcelable {
    @Parcelize
    data object CloseClicked : DirectDepositEmployerSelectionOutput
    @Parcelize
    data class ContinueFromEmployerSelection(val isLocationlessFlow: Boolean) : DirectDepositEmployerSelectionOutput
}
