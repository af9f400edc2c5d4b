package com.alleria.rewards.api.rewardshistory

import kotlinx.parcelize.Parcelize
import app.ui.state.UiStateMarker

// Singleton output with a fixed hash code and short display name.
@Parcelize
object `RewardsHistoryOutput$BackClicked` : UiStateMarker {
    /**
     * Equality goes by type, not identity, so any second instance still matches this one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `RewardsHistoryOutput$BackClicked`

    override fun hashCode(): Int = -724116089

    override fun toString(): String = "BackClicked"
}
