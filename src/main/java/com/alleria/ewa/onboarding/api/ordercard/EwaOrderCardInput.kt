/*
 * Screen input with a title, a message and a button-enable flag, written into a Parcel and rebuilt
 * by CREATOR in the same field order.
 */
package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput

data class EwaOrderCardInput(
    val title: String,
    val message: String,
    val enableButton: Boolean,
): ScreenInput {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaOrderCardInput> = object : Parcelable.Creator<EwaOrderCardInput> {
            override fun createFromParcel(parcel: Parcel): EwaOrderCardInput =
                EwaOrderCardInput(parcel.readString()!!, parcel.readString()!!, parcel.readInt() == 1)

            override fun newArray(size: Int): Array<EwaOrderCardInput?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(if (enableButton) 1 else 0)
    }
}
