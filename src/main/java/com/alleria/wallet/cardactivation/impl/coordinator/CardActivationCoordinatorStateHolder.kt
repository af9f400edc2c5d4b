/*
 * Parcelable flow state for the coordinator: activation type, an account-creation flag, and
 * nullable card account, current card and name on card.
 */
package com.alleria.wallet.cardactivation.impl.coordinator

import app.parcel8.CardActivationInfo
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardActivationCoordinatorStateHolder(
    val activationType: CardActivationInfo,
    val isCreateAccountFlow: Boolean,
    val cardAccount: CardAccount?,
    val currentCard: Card?,
    val nameOnCard: String?
) : StateHolder
