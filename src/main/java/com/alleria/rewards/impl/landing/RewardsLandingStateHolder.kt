/*
 * Holds the landing screen's state and writes it to a Parcel by hand, so writeToParcel and
 * createFromParcel must read and write the same fields in the same order. Each nullable offer list
 * is encoded as a flag, then a size, then its elements. For example, nearbyOffers = [a, b] writes
 * 1, 2, a, b, while null writes only 0. On read, a size of 0 maps the empty range 1..0 to an empty
 * list, so empty and null lists stay distinct.
 */
package com.alleria.rewards.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.coordinator.StateHolder
import app.parcel6.ItemModel

data class RewardsLandingStateHolder(
    val earnedRewardsBalance: String,
    val hasLocationPermission: Boolean,
    val userLocation: LatLng,
    val nearbyOffers: List<ItemModel>?,
    val onlineOffers: List<ItemModel>?,
    val exclusiveOffers: List<ItemModel>?,
    val featuredOffers: List<ItemModel>?,
) : StateHolder, Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(earnedRewardsBalance)
        // Stored as 1 or 0, and read back as true only for 1.
        writeInt(if (hasLocationPermission) 1 else 0)
        // The location must be non-null, since the reader asserts it with !!.
        writeParcelable(userLocation, flags)
        if (nearbyOffers == null) writeInt(0) else {
            writeInt(1)
            writeInt(nearbyOffers.size)
            nearbyOffers.forEach { writeParcelable(it, flags) }
        }
        if (onlineOffers == null) writeInt(0) else {
            writeInt(1)
            writeInt(onlineOffers.size)
            onlineOffers.forEach { writeParcelable(it, flags) }
        }
        if (exclusiveOffers == null) writeInt(0) else {
            writeInt(1)
            writeInt(exclusiveOffers.size)
            exclusiveOffers.forEach { writeParcelable(it, flags) }
        }
        if (featuredOffers == null) writeInt(0) else {
            writeInt(1)
            writeInt(featuredOffers.size)
            featuredOffers.forEach { writeParcelable(it, flags) }
        }
        // Makes the with block, and therefore writeToParcel, evaluate to Unit.
        Unit
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : android.os.Parcelable.Creator<RewardsLandingStateHolder> {

        override fun createFromParcel(parcel: Parcel): RewardsLandingStateHolder =
            RewardsLandingStateHolder(
                earnedRewardsBalance = parcel.readString() ?: "0",
                hasLocationPermission = parcel.readInt() == 1,
                userLocation = parcel.readParcelable(LatLng::class.java.classLoader)!!,
                nearbyOffers = if (parcel.readInt() == 0) null else (1..parcel.readInt()).map {
                    // A null element throws NullPointerException here, so written lists must hold
                    // no nulls.
                    parcel.readParcelable(ItemModel::class.java.classLoader)!!
                },
                onlineOffers = if (parcel.readInt() == 0) null else (1..parcel.readInt()).map {
                    parcel.readParcelable(ItemModel::class.java.classLoader)!!
                },
                exclusiveOffers = if (parcel.readInt() == 0) null else (1..parcel.readInt()).map {
                    parcel.readParcelable(ItemModel::class.java.classLoader)!!
                },
                featuredOffers = if (parcel.readInt() == 0) null else (1..parcel.readInt()).map {
                    parcel.readParcelable(ItemModel::class.java.classLoader)!!
                },
            )

        /**
         * Used by the framework to create typed arrays when unparceling arrays of this class.
         */
        override fun newArray(size: Int): Array<RewardsLandingStateHolder?> = arrayOfNulls(size)
    }
}
