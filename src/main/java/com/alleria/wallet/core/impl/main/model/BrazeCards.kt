/*
 * Splits a list of activity cards into pinned and unpinned lists, keeping their order.
 */
package com.alleria.wallet.core.impl.main.model

import android.os.Parcelable
import com.alleria.models.api.wallet.ActivityCard
import kotlinx.parcelize.Parcelize

/**
 * Only allCards is a constructor property, so only it is parceled, and init rebuilds both split
 * lists when the object is restored.
 */
@Parcelize
data class BrazeCards(val allCards: List<ActivityCard>) : Parcelable {

    val pinnedCards: List<ActivityCard>
    val unpinnedCards: List<ActivityCard>

    init {
        val pinnedCards = mutableListOf<ActivityCard>()
        val unpinnedCards = mutableListOf<ActivityCard>()

        allCards.forEach {
            // A null brazeCard or a pin flag that isn't true counts as unpinned, so [A pinned, B
            // null, C pinned] gives pinned [A, C] and unpinned [B].
            if (it.brazeCard?.isPinned == true) {
                pinnedCards += it
            } else {
                unpinnedCards += it
            }
        }

        this.pinnedCards = pinnedCards
        this.unpinnedCards = unpinnedCards
    }

}
