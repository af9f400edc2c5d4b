package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$VelviNexClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$VelviNexClicked`> =
        DisconnectAccountParcelCreator(10) as Parcelable.Creator<`AccountMainOutput$VelviNexClicked`>

    override fun describeContents(): Int = 0

    /**
     * Equal to every instance of this type, not only this reference, so identity never matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$VelviNexClicked`) return false
        return true
    }

    /**
     * A constant hash is required to agree with type-based equality.
     */
    override fun hashCode(): Int = -67734042

    override fun toString(): String = "VelviNexClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
