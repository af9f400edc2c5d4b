package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcel
import android.os.Parcelable
import directdeposit.AddDirectDepositOutput

object `EwaAddDirectDepositOutput$AddDirectDepositClicked`: AddDirectDepositOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`EwaAddDirectDepositOutput$AddDirectDepositClicked`> =
        object : Parcelable.Creator<`EwaAddDirectDepositOutput$AddDirectDepositClicked`> {
            // Reads and discards the placeholder int, then returns the singleton, so unparceling
            // yields the same instance rather than a copy.
            override fun createFromParcel(parcel: Parcel): `EwaAddDirectDepositOutput$AddDirectDepositClicked` {
                parcel.readInt()
                return `EwaAddDirectDepositOutput$AddDirectDepositClicked`
            }

            override fun newArray(size: Int): Array<`EwaAddDirectDepositOutput$AddDirectDepositClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    /**
     * Matches on type as well as identity; the constant hashCode keeps equal values hashing alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `EwaAddDirectDepositOutput$AddDirectDepositClicked`

    override fun hashCode() = 562960859

    override fun toString() = "AddDirectDepositClicked"

    /**
     * Writes one placeholder int that createFromParcel must consume. Removing it on one side only
     * leaves the parcel reader misaligned for whatever follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
