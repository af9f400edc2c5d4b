/*
 * Parcelable results the reorder reason screen sends to its host: a chosen reason to continue
 * with, or a close or back request.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize
import account.model.CardReorderReason

internal sealed interface CardReorderReasonOutput: ViewStateParcelable {

    @Parcelize
    data class Continue(val reorderReason: CardReorderReason) : CardReorderReasonOutput

    @Parcelize
    data object CloseClicked : CardReorderReasonOutput

    @Parcelize
    data object BackClicked : CardReorderReasonOutput
}
