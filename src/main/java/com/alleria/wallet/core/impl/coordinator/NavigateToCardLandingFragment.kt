/*
 * A CardControlsData entry that carries the input for card landing.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.landing.CardLandingInput

public data class NavigateToCardLandingFragment(val input: CardLandingInput) : CardControlsData
