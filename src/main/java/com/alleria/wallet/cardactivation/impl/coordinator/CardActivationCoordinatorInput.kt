/*
 * Parcelable input for the coordinator, carrying only the activation type to start the flow with.
 */
package com.alleria.wallet.cardactivation.impl.coordinator

import app.parcel8.CardActivationInfo
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardActivationCoordinatorInput(
    val activationType: CardActivationInfo,
) : ScreenInput
