package com.alleria.ewa.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable

import creators.IndexedParcelCreator

import directdeposit.DirectDepositStatus

data class `DirectDepositStatus$DirectDepositNotVerified`(
    val imageRes: Int,
    val title: String,
    val message: String,
): DirectDepositStatus() {
    /**
     * Fields are written in declaration order, so any reader must consume them in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(imageRes)
        writeString(title)
        writeString(message)
    }
    override fun describeContents() = 0

    // Reports the short name, without the outer status prefix
    override fun toString() = "DirectDepositNotVerified(imageRes=$imageRes, title=$title, message=$message)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DirectDepositStatus$DirectDepositNotVerified`> = IndexedParcelCreator(22)
    }
}
