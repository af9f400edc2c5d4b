/*
 * Lists the results of card order selection: close, or continue with the chosen CardOrderOption.
 * Both are SupportUiEvent, the fragment's declared output type.
 */
package com.alleria.wallet.cardactivation.impl.selection

import app.parcel8.CardOrderOption
import app.support.ui.SupportUiEvent
import kotlinx.parcelize.Parcelize

sealed interface CardOrderSelectionOutput : SupportUiEvent {
    @Parcelize
    data object CloseClicked : CardOrderSelectionOutput
    @Parcelize
    data class Continue(val selection: CardOrderOption) : CardOrderSelectionOutput
}
