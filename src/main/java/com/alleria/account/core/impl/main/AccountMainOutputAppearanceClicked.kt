package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

/**
 * Holds no fields, so its parcel carries only a constant and any two instances parcel the same.
 */
object `AccountMainOutput$AppearanceClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$AppearanceClicked`> =
        DisconnectAccountParcelCreator(3) as Parcelable.Creator<`AccountMainOutput$AppearanceClicked`>

    override fun describeContents(): Int = 0

    /**
     * Any instance of this type is equal, not just this reference, so a second instance still
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$AppearanceClicked`) return false
        return true
    }

    /**
     * A fixed hash keeps hashing consistent with type-based equality.
     */
    override fun hashCode(): Int = 503067875

    override fun toString(): String = "AppearanceClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
