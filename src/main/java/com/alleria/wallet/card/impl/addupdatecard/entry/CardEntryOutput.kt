/*
 * Parcelable results of the card-entry screen, either a close signal or continue with the entered
 * PaymentCardFormEntry list, which consumers match exhaustively.
 */
package com.alleria.wallet.card.impl.addupdatecard.entry

import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import app.coordinator.ViewStateParcelable as ScreenOutput
import kotlinx.parcelize.Parcelize

sealed interface CardEntryOutput : ScreenOutput {
    @Parcelize
    data object CloseClicked : CardEntryOutput

    @Parcelize
    data class ContinueClicked(
        val formEntries: List<PaymentCardFormEntry>
    ) : CardEntryOutput
}
