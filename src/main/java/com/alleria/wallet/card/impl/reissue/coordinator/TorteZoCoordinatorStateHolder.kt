package com.alleria.wallet.card.impl.reissue.coordinator

import app.tortezo.ReorderMode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import account.model.CardReorderReason

/**
 * Parcelized flow state. recipientName, address, cardId, hasInstantCard, skipReasonSelection,
 * isFromWallet, cardLastFour and mode must be given, and the other fields start as null or false.
 */
@Parcelize
data class TorteZoCoordinatorStateHolder(
    val recipientName: String,
    val reorderReason: CardReorderReason? = null,
    val shippingTimeRange: ShippingInfo.ShippingTimeBusinessDayRange? = null,
    val hasUpdatedAddress: Boolean = false,
    val address: Address,
    val cardId: String? = null,
    val forSignUp: Boolean = false,
    val fromDeeplink: Boolean = false,
    val isBusiness: Boolean = false,
    val cardLastFour: String,
    val mode: ReorderMode,
    val hasInstantCard: Boolean,
    val skipReasonSelection: Boolean,
    val isFromWallet: Boolean,
    val isStandalone: Boolean = false,
) : StateHolder
