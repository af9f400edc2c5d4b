/*
 * Lists the outputs the rewards list screen can send.
 */
package com.alleria.rewards.impl.searchlist

import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.parcel6.ItemModel
import app.rewards2.RewardsEvent

/**
 * The subtypes implement RewardsEvent rather than extend this class, so the class only groups
 * them.
 */
internal sealed class RewardsListOutput {

    @Parcelize
    data class ItemClicked(
        val item: ItemModel,
        val userLocation: LatLng?,
    ) : RewardsEvent

    @Parcelize
    data object BackClicked : RewardsEvent
}
