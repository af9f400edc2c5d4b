package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import instantcard.AddCardAction
import kotlinx.parcelize.Parcelize

/**
 * Extends AddCardAction so each case fits the fragment's declared output type.
 */
sealed interface InstantCardNumberEntryOutput : AddCardAction {
    @Parcelize
    data object CloseClicked : InstantCardNumberEntryOutput
    @Parcelize
    data object BackClicked : InstantCardNumberEntryOutput
    @Parcelize
    data class Continue(val cardNumber: String) : InstantCardNumberEntryOutput
}
