package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$LegalClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$LegalClicked`> =
        DisconnectAccountParcelCreator(8) as Parcelable.Creator<`AccountMainOutput$LegalClicked`>

    override fun describeContents(): Int = 0

    /**
     * Equality is by type, so any instance matches, not just this reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$LegalClicked`) return false
        return true
    }

    /**
     * The constant hash agrees with that equality.
     */
    override fun hashCode(): Int = 341842286

    override fun toString(): String = "LegalClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields to write; only a constant goes out.
        dest.writeInt(1)
    }
}
