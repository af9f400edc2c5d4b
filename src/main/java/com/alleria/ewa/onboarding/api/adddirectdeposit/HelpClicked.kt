package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcel
import android.os.Parcelable
import directdeposit.AddDirectDepositOutput

object `EwaAddDirectDepositOutput$HelpClicked`: AddDirectDepositOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`EwaAddDirectDepositOutput$HelpClicked`> =
        object : Parcelable.Creator<`EwaAddDirectDepositOutput$HelpClicked`> {
            // Discards the placeholder and returns the singleton instance, so no second object
            // ever comes out of a parcel.
            override fun createFromParcel(parcel: Parcel): `EwaAddDirectDepositOutput$HelpClicked` {
                parcel.readInt()
                return `EwaAddDirectDepositOutput$HelpClicked`
            }

            override fun newArray(size: Int): Array<`EwaAddDirectDepositOutput$HelpClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    /**
     * Any value of this type compares equal, consistent with the fixed hashCode.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `EwaAddDirectDepositOutput$HelpClicked`

    override fun hashCode() = 1774666062

    override fun toString() = "HelpClicked"

    /**
     * One placeholder int, read and discarded by createFromParcel. Writing more, or nothing, would
     * misalign the parcel for later reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
