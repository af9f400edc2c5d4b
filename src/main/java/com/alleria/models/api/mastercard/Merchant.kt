/*
 * Holds a merchant's name, address and coordinates and writes them to a Parcel in that order. The
 * address writes its own fields into the same parcel, between the name and the latitude.
 */
package com.alleria.models.api.mastercard

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import app.parcelables.MerchantCreator

data class Merchant(
    val name: String,
    val address: Address,
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        address.writeToParcel(dest, flags)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        // Shared creator; the index selects the type it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<*> = MerchantCreator
    }
}
