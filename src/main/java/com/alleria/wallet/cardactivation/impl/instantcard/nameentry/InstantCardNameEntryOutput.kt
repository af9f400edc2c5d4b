/*
 * Results the name-entry screen sends to the coordinator. Continue carries the entered name, while
 * BackClicked and CloseClicked carry no data. Each one is parcelable.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.nameentry

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface InstantCardNameEntryOutput : ViewStateParcelable {

    @Parcelize
    data class Continue(
        val name: String
    ) : InstantCardNameEntryOutput

    @Parcelize
    data object BackClicked : InstantCardNameEntryOutput

    @Parcelize
    data object CloseClicked : InstantCardNameEntryOutput

}
