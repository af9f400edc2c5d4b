package com.alleria.rewards.api.rewardshistory

import kotlinx.parcelize.Parcelize
import app.ui.state.UiStateMarker

// Singleton output with a fixed hash code and short display name.
@Parcelize
object `RewardsHistoryOutput$CloseClicked` : UiStateMarker {
    /**
     * Equality goes by type, not identity, so any second instance still matches this one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `RewardsHistoryOutput$CloseClicked`

    override fun hashCode(): Int = -1583943768

    override fun toString(): String = "CloseClicked"
}
