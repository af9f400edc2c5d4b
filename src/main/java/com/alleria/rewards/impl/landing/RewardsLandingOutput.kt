/*
 * Defines the closed set of results the landing screen hands up through sendOutput, one per user
 * choice. Each case is parcelable via @Parcelize and carries what the following screen needs, such
 * as offer lists, the clicked item, a camera position or the user's location. A nearby-offers
 * request requires a location, while a single offer click allows it to be null.
 */
package com.alleria.rewards.impl.landing

import app.coordinator.ViewStateParcelable
import android.os.Parcelable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import app.parcel6.ItemModel

sealed interface RewardsLandingOutput : ViewStateParcelable {

    @Parcelize
    data class MapFullScreenClicked(
        val mapItems: List<Parcelable>,
        val cameraPosition: CameraPosition
    ) : RewardsLandingOutput

    @Parcelize
    data object BackClicked : RewardsLandingOutput

    @Parcelize
    data class OfferItemClicked(val item: ItemModel, val userLocation: LatLng?) : RewardsLandingOutput

    @Parcelize
    data class ViewAllNearbyOffersClicked(val offers: List<Parcelable>, val userLocation: LatLng) : RewardsLandingOutput

    @Parcelize
    data class ViewAllExclusiveOffersClicked(val offers: List<Parcelable>) : RewardsLandingOutput

    @Parcelize
    data class ViewAllOnlineOffersClicked(val offers: List<Parcelable>) : RewardsLandingOutput

    @Parcelize
    data object ViewEarnedRewardsClicked : RewardsLandingOutput
}
