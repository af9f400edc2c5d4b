package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$DisputesClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$DisputesClicked`> =
        DisconnectAccountParcelCreator(5) as Parcelable.Creator<`AccountMainOutput$DisputesClicked`>

    override fun describeContents(): Int = 0

    /**
     * Matches any instance of this type, so equality never depends on identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$DisputesClicked`) return false
        return true
    }

    /**
     * A constant hash agrees with that equality.
     */
    override fun hashCode(): Int = -645612872

    override fun toString(): String = "DisputesClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only a constant, since the object has no fields.
        dest.writeInt(1)
    }
}
