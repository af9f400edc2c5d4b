package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PaycardModeCreator

/** Whether the organisation pays onto a paycard, and which paycard version it uses. */
enum class PaycardMode : Parcelable {
    OFF,
    V1,
    V2;

    override fun describeContents(): Int = 0

    /** Written by name; PaycardModeCreator reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaycardMode> = PaycardModeCreator as Parcelable.Creator<PaycardMode>
    }
}
