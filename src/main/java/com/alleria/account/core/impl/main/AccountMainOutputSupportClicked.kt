package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$SupportClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$SupportClicked`> =
        DisconnectAccountParcelCreator(13) as Parcelable.Creator<`AccountMainOutput$SupportClicked`>

    override fun describeContents(): Int = 0

    /**
     * Equality is by type, not reference, so any instance of this type matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$SupportClicked`) return false
        return true
    }

    /**
     * The constant hash agrees with that equality.
     */
    override fun hashCode(): Int = 439199640

    override fun toString(): String = "SupportClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields; the parcel holds only a constant.
        dest.writeInt(1)
    }
}
