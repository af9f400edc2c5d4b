package com.alleria.models.api.phonenumber

import android.os.Parcel
import android.os.Parcelable

/**
 * A country for phone number entry: its ISO 3166 code (used for number formatting), its name and
 * its dialling prefix such as "+1".
 */
data class CountryCode(
    val isoCode: String,
    val name: String?,
    val dialCode: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Field order matches CountryCodeCreator. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCode)
        dest.writeString(name)
        dest.writeString(dialCode)
    }

    companion object {
        /** Phone numbers default to the United States. */
        @JvmField
        val DEFAULT = CountryCode("US", "United States", "+1")

        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = CountryCodeCreator()
    }
}
