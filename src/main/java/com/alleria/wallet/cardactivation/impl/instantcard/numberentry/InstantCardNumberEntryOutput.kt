/*
 * Lists the results the card number entry screen can emit: close, back, or continue with the
 * entered card number, each made parcelable through @Parcelize.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface InstantCardNumberEntryOutput : ViewStateParcelable {
    @Parcelize
    data object CloseClicked : InstantCardNumberEntryOutput
    @Parcelize
    data object BackClicked : InstantCardNumberEntryOutput
    @Parcelize
    data class Continue(val cardNumber: String) : InstantCardNumberEntryOutput
}
