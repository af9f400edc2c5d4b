package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$NavigateToAccountTypeUpgrade` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$NavigateToAccountTypeUpgrade`> =
        DisconnectAccountParcelCreator(9) as Parcelable.Creator<`AccountMainOutput$NavigateToAccountTypeUpgrade`>

    override fun describeContents(): Int = 0

    /**
     * Any instance of this type counts as equal, so a separately created instance still matches
     * this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$NavigateToAccountTypeUpgrade`) return false
        return true
    }

    /**
     * A fixed hash keeps hashing consistent with that equality.
     */
    override fun hashCode(): Int = 703093825

    override fun toString(): String = "NavigateToAccountTypeUpgrade"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
