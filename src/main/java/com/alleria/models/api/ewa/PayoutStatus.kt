package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PayoutStatusCreator

/** The state of a requested pay advance payout. */
enum class PayoutStatus : Parcelable {
    PENDING,
    COMPLETE;

    override fun describeContents(): Int = 0

    /** Written by name; PayoutStatusCreator reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutStatus> = PayoutStatusCreator as Parcelable.Creator<PayoutStatus>
    }
}
