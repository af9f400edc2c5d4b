package com.alleria.ewa.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable

import creators.IndexedParcelCreator

import directdeposit.DirectDepositStatus

object `DirectDepositStatus$DirectDepositVerified`: DirectDepositStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<`DirectDepositStatus$DirectDepositVerified`> = IndexedParcelCreator(23)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }
    override fun describeContents() = 0

    /**
     * Every instance of this type compares equal, even one not obtained through the object
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `DirectDepositStatus$DirectDepositVerified`
    }

    /**
     * The fixed hash keeps hashing consistent with that equality.
     */
    override fun hashCode() = -194866562

    override fun toString() = "DirectDepositVerified"
}
