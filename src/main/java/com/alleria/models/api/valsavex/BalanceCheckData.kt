/*
 * Carries one card's cash balance in cents, with its account, card ID and update time, across
 * Android components by writing the four fields into a Parcel in a fixed order that any reader
 * must follow.
 */
package com.alleria.models.api.valsavex

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class BalanceCheckData(
    val accountRef: String,
    val cardId: String,
    val cashBalanceInCents: Int,
    val timeUpdated: ZonedDateTime,
) : Parcelable {
    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceCheckData> = BalanceCheckDataCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(accountRef)
            writeString(cardId)
            writeInt(cashBalanceInCents)
            // ZonedDateTime is stored with Java serialization, so reading it back needs a matching
            // readSerializable and a cast.
            writeSerializable(timeUpdated)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
