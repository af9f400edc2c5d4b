package com.alleria.wallet.card.impl.reissue.cardreorderreason

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import account.model.CardReorderReason

/**
 * Result of the reason step; each case is parcelized so it can travel as a fragment result.
 */
internal sealed interface CardReorderReasonOutput: Parcelable {

    @Parcelize
    data class Continue(val reorderReason: CardReorderReason) : CardReorderReasonOutput

    @Parcelize
    data object CloseClicked : CardReorderReasonOutput

    @Parcelize
    data object BackClicked : CardReorderReasonOutput
}
