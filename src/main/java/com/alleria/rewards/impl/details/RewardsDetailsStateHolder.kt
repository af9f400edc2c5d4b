/*
 * Holds the rewards details state as a Parcelable so it can be saved and restored, with every
 * field but the program kind optional.
 */
package com.alleria.rewards.impl.details

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.coordinator.StateHolder
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import app.offers.TypedParcelCreator

data class RewardsDetailsStateHolder(
    val offerItem: ItemModel? = null,
    val userLocation: LatLng? = null,
    val merchantId: String? = null,
    val rewardsProgramType: DetailsKind
) : StateHolder {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<RewardsDetailsStateHolder> = TypedParcelCreator(3) as Parcelable.Creator<RewardsDetailsStateHolder>
    }

    /**
     * Fields are written in a fixed order, with the program kind stored by its name, so whatever
     * the creator reads back must follow this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(offerItem, flags)
        writeParcelable(userLocation, flags)
        writeString(merchantId)
        writeString(rewardsProgramType.name)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
}
