package com.alleria.wallet.card.api.cardcontrols

import cardcontrols.CardControlsOutput
import cardflow.CardFlowType
import kotlinx.parcelize.Parcelize

/**
 * Data class, so equals and hashCode follow flowType alone.
 */
@Parcelize
data class `CardControlsOutput$ReorderCardClicked`(val flowType: CardFlowType) : CardControlsOutput {
    override fun toString(): String {
        return "ReorderCardClicked(flowType=$flowType)"
    }
}
