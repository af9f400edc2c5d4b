/*
 * A CardControlsData payload that carries a CardActivationInfo for navigation.
 */
package com.alleria.wallet.core.impl.coordinator

import app.parcel8.CardActivationInfo

internal data class NavigateToCardActivation(val activationType: CardActivationInfo) : CardControlsData
