package com.alleria.rewards.impl.details

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.parcel6.ItemModel
import app.offers.RewardsDetailsInput
import app.offers.TypedParcelCreator

data class `RewardsDetailsInput$OfferItem`(
    val offer: ItemModel,
    val userLocation: LatLng?
) : RewardsDetailsInput {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<`RewardsDetailsInput$OfferItem`> = TypedParcelCreator(1)
    }

    /**
     * The write order (offer, then userLocation) must match the creator's read order. A null
     * userLocation is allowed, and writeParcelable records it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(offer, flags)
        writeParcelable(userLocation, flags)
    }

    override fun describeContents() = 0

    override fun toString() = "OfferItem(offer=$offer, userLocation=$userLocation)"
}
