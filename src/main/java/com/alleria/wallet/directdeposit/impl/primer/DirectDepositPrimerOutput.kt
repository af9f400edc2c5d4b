/*
 * Parcelable results the primer screen can emit; since the interface is sealed, a when over it can
 * cover back, close and continue exhaustively.
 */
package com.alleria.wallet.directdeposit.impl.primer

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface DirectDepositPrimerOutput : ViewStateParcelable {

    @Parcelize
    data object BackClicked : DirectDepositPrimerOutput

    @Parcelize
    data object CloseClicked : DirectDepositPrimerOutput

    @Parcelize
    data object ContinueClicked : DirectDepositPrimerOutput
}
