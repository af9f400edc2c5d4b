/*
 * Carries a user token and organization id across an Android Parcel as two strings, token first.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

data class UnclaimedUser(
    val userToken: String,
    val organizationId: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnclaimedUser> =
            object : Parcelable.Creator<UnclaimedUser> {
                override fun createFromParcel(parcel: Parcel) =
                    UnclaimedUser(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<UnclaimedUser>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userToken)
        out.writeString(organizationId)
    }
}
