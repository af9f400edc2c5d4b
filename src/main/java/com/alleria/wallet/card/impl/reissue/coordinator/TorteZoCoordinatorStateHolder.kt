package com.alleria.wallet.card.impl.reissue.coordinator

import app.tortezo.ReorderMode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import account.model.CardReorderReason

/**
 * Parcelized flow state. fullName, billingAddress, isBusiness, lastFour and flow must be given,
 * and the other fields start as null or false.
 */
@Parcelize
data class TorteZoCoordinatorStateHolder(
    val fullName: String,
    val reorderReason: CardReorderReason? = null,
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange? = null,
    val hasUpdatedAddress: Boolean = false,
    val billingAddress: Address,
    val activeCardId: String? = null,
    val forSignUp: Boolean = false,
    val fromDeeplink: Boolean = false,
    val isBusiness: Boolean,
    val lastFour: String,
    val flow: ReorderMode
) : StateHolder
