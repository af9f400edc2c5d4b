package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$HideFullScreenLoader` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$HideFullScreenLoader`> =
        DisconnectAccountParcelCreator(7) as Parcelable.Creator<`AccountMainOutput$HideFullScreenLoader`>

    override fun describeContents(): Int = 0

    /**
     * Any instance of this type is equal, not only this reference, so a second instance still
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$HideFullScreenLoader`) return false
        return true
    }

    /**
     * A fixed hash stays consistent with type-based equality.
     */
    override fun hashCode(): Int = -1695729808

    override fun toString(): String = "HideFullScreenLoader"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
