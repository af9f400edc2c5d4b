package com.alleria.wallet.directdeposit.impl.emailentry

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** The results the direct deposit email entry screen sends out. */
sealed interface DirectDepositEmailEntryOutput : ViewStateParcelable {
    /**
     * Output that is sent when the system back button is pressed.
     */
    @Parcelize
    data object BackClicked : DirectDepositEmailEntryOutput

    /**
     * Output that is sent every time the error dialog is dismissed.
     */
    @Parcelize
    data object CloseClicked : DirectDepositEmailEntryOutput

    /**
     * Output that carries the entered email. This type does no validation.
     */
    @Parcelize
    data class FileSubmitted(val email: String) : DirectDepositEmailEntryOutput
}
