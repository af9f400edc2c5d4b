package com.alleria.models.api.phonenumber

import android.os.Parcel
import android.os.Parcelable

/** Reads a CountryCode: iso code, name (may be null), dial code (was app.parcel5.ParcelCreatorFactory kind 16). */
class CountryCodeCreator : Parcelable.Creator<CountryCode> {
    override fun createFromParcel(parcel: Parcel): CountryCode {
        return CountryCode(
            isoCode = parcel.readString()!!,
            name = parcel.readString(),
            dialCode = parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
}
