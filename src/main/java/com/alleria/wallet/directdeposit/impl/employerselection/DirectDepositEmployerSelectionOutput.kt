package com.alleria.wallet.directdeposit.impl.employerselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outputs are Parcelable so they can be carried in a Bundle.
 */
sealed interface DirectDepositEmployerSelectionOutput : Parcelable {
    @Parcelize
    data object CloseClicked : DirectDepositEmployerSelectionOutput
    @Parcelize
    data class ContinueFromEmployerSelection(val isLocationlessFlow: Boolean) : DirectDepositEmployerSelectionOutput
}
