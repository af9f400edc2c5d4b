package com.alleria.wallet.card.api.reissue

import android.os.Parcelable
import account.model.CardReorderReason
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import transactions.TransactionDetailsSource

/** Which card order the reissue (TorteZo) flow places, with what it needs to place it. */
sealed interface TorteZoFlowType : Parcelable {

    /** Replace the card [cardId] (last four [cardLastFour]); [reason] preset skips nothing unless [skipReasonSelection]. */
    @Parcelize
    data class ReorderCard(
        val address: Address,
        val cardId: String,
        val cardLastFour: String,
        val reason: CardReorderReason? = null,
        val skipReasonSelection: Boolean = false,
    ) : TorteZoFlowType, TransactionDetailsSource

    /** Order a personalised physical card for an account that has only a digital card. */
    @Parcelize
    data class UpgradeToPersonalizedCardFromDigitalCard(
        val address: Address,
        val hasInstantCard: Boolean,
    ) : TorteZoFlowType

    /** Order a personalised card in place of the instant card [cardId]. */
    @Parcelize
    data class UpgradeToPersonalizedCardFromInstantCard(
        val address: Address,
        val cardId: String,
    ) : TorteZoFlowType
}
