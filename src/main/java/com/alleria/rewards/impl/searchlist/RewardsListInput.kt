/*
 * Holds the offer category and the optional user location that open the rewards list screen,
 * parcelable so it can be passed in navigation.
 */
package com.alleria.rewards.impl.searchlist

import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.parcel6.OfferCategory
import app.coordinator.ScreenInput

@Parcelize
internal data class RewardsListInput(
    val offerCategory: OfferCategory,
    val userLocation: LatLng?,
) : ScreenInput
