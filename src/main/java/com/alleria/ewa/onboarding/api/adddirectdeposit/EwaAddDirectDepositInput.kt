/*
 * Screen input holding an image resource id, a title and a message; writeToParcel writes them in
 * that order and CREATOR reads them back in the same order.
 */
package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput

data class EwaAddDirectDepositInput(
    val imageRes: Int,
    val title: String,
    val message: String
): ScreenInput {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaAddDirectDepositInput> = object : Parcelable.Creator<EwaAddDirectDepositInput> {
            // The reads must follow the write order: int, title, then message. The !! throws if a
            // string slot holds null.
            override fun createFromParcel(parcel: Parcel): EwaAddDirectDepositInput =
                EwaAddDirectDepositInput(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<EwaAddDirectDepositInput?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageRes)
        dest.writeString(title)
        dest.writeString(message)
    }
}
