package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcel
import android.os.Parcelable
import directdeposit.AddDirectDepositOutput

object `EwaAddDirectDepositOutput$BackClicked`: AddDirectDepositOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`EwaAddDirectDepositOutput$BackClicked`> =
        object : Parcelable.Creator<`EwaAddDirectDepositOutput$BackClicked`> {
            // Consumes the placeholder int and hands back the shared object, keeping identity
            // stable after a round trip through a parcel.
            override fun createFromParcel(parcel: Parcel): `EwaAddDirectDepositOutput$BackClicked` {
                parcel.readInt()
                return `EwaAddDirectDepositOutput$BackClicked`
            }

            override fun newArray(size: Int): Array<`EwaAddDirectDepositOutput$BackClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    /**
     * Type check as well as identity, so equality does not depend on which reference is held.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `EwaAddDirectDepositOutput$BackClicked`

    override fun hashCode() = -579369752

    override fun toString() = "BackClicked"

    /**
     * The single int is a placeholder with no meaning; createFromParcel reads and ignores it, so
     * both sides must keep writing exactly one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
