/*
 * Parcelable inputs for the rewards details screen, written without Parcelize. Each case writes
 * its own fields and takes its CREATOR from a TypedParcelCreator built with its own number.
 */
package com.alleria.rewards.impl.details

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import app.offers.TypedParcelCreator
import app.parcel6.ItemModel
import com.google.android.gms.maps.model.LatLng

/** What the rewards details screen opens on: a merchant from a deep link, or an offer from a list. */
sealed interface RewardsDetailsInput : ScreenInput {

    data class DeepLink(val merchantId: String) : RewardsDetailsInput {

        companion object {
            /**
             * JvmField turns CREATOR into a static field on DeepLink, which is where Android's
             * Parcelable lookup expects it.
             */
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<DeepLink> = TypedParcelCreator(0) as Parcelable.Creator<DeepLink>
        }
        /**
         * Only merchantId is written, as a single string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(merchantId)
        }

        override fun describeContents() = 0

        override fun toString() = "DeepLink(merchantId=$merchantId)"
    }

    data class OfferItem(
        val offer: ItemModel,
        val userLocation: LatLng?
    ) : RewardsDetailsInput {

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<OfferItem> = TypedParcelCreator(1) as Parcelable.Creator<OfferItem>
        }

        /**
         * Order matters: offer is written first, then userLocation, and a reader must take them
         * back in that same order. A null userLocation is written as a null Parcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(offer, flags)
            writeParcelable(userLocation, flags)
        }

        override fun describeContents() = 0

        override fun toString() = "OfferItem(offer=$offer, userLocation=$userLocation)"
    }
}
