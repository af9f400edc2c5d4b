package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$BackClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$BackClicked`> =
        DisconnectAccountParcelCreator(4) as Parcelable.Creator<`AccountMainOutput$BackClicked`>

    override fun describeContents(): Int = 0

    /**
     * Equality is by type, not reference, so a separately created instance still compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$BackClicked`) return false
        return true
    }

    /**
     * The constant hash matches that equality.
     */
    override fun hashCode(): Int = -1767689472

    override fun toString(): String = "BackClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No state to write; the same int goes out every time.
        dest.writeInt(1)
    }
}
