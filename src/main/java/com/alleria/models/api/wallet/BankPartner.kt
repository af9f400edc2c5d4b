package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import app.parcelables.BankPartnerCreator

/** The bank that issues the wallet account: its name and address, shown on statements and forms. */
data class BankPartner(
    val address: Address,
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** BankPartnerCreator reads the name first, then the address inline. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        address.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BankPartner> = BankPartnerCreator as Parcelable.Creator<BankPartner>
    }
}
