/*
 * Pairs an address with an integer score and parcels them as the score followed by the address's
 * own fields in that class's order.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.AddressSuggestionCreator

class AddressSuggestion(
    val score: Int,
    val address: Address
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(score)
            address.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AddressSuggestionCreator
    }
}
