/*
 * A CardControlsData entry that carries the input for card controls.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.cardcontrols.CardControlsInput

public data class NavigateToCardControls(val input: CardControlsInput) : CardControlsData
