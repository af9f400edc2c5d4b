/*
 * Holds an ATM's name, address, coordinates, availability and accessibility flags, optional fee
 * network and type, and writes them to a Parcel in a fixed order that the reading creator must
 * follow exactly. Booleans are written as 1 or 0 ints.
 */
package com.alleria.models.api.mastercard

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import wallet.feature.NetworkFeature
import app.parcelables.AtmCreator

data class Atm(
    val name: String,
    val address: Address,
    val latitude: Double,
    val longitude: Double,
    val isAlwaysAvailable: Boolean,
    val isHandicapAccessible: Boolean,
    val feeNetwork: NetworkFeature?,
    val type: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        address.writeToParcel(dest, flags)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(if (isAlwaysAvailable) 1 else 0)
        dest.writeInt(if (isHandicapAccessible) 1 else 0)
        // A null fee network is written as a lone 0; otherwise a 1 comes first, followed by the
        // value's name string.
        feeNetwork
            ?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
            ?: run { dest.writeInt(0) }
        dest.writeString(type)
    }

    companion object {
        // Shared creator; the index selects the type it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<*> = AtmCreator
    }
}
