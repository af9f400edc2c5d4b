/*
 * Holds the rewards list's saved state as a parcelable: reward programs, offer category, page key
 * and size, an end-of-rewards flag, the user location and the offer list.
 */
package com.alleria.rewards.impl.searchlist

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.parcel6.DetailsKind
import app.parcel6.OfferCategory
import app.coordinator.StateHolder

@Parcelize
data class RewardsListStateHolder(
    val rewardPrograms: List<DetailsKind>,
    val offerCategory: OfferCategory,
    val pageKey: Int,
    val pageSize: Int,
    val endOfRewardsReached: Boolean,
    val userLocation: LatLng?,
    val offerList: List<@JvmSuppressWildcards Parcelable>,
) : StateHolder
