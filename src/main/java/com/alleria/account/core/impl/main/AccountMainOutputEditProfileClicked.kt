package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

/**
 * Data class, so equality and hashing come from passcode alone.
 */
data class `AccountMainOutput$EditProfileClicked`(
    val passcode: String? = null
) : AccountMainViewComponent {

    override fun describeContents(): Int = 0

    override fun toString(): String = "EditProfileClicked(passcode=$passcode)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing passcode parcels as null instead of failing.
        dest.writeString(passcode)
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<`AccountMainOutput$EditProfileClicked`> =
            DisconnectAccountParcelCreator(6) as Parcelable.Creator<`AccountMainOutput$EditProfileClicked`>
    }
}
