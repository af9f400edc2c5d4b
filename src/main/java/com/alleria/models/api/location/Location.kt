package com.alleria.models.api.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.parcelables.LocationCreator

/**
 * One employer location of the user (v2 users "locations"), kept in LocationPreferences.
 * [alternateName] is "" when the location has none.
 */
@JsonClass(generateAdapter = true)
data class Location(
    val locationId: String,
    val locationName: String,
    val alternateName: String,
    val address: String,
    val ewaType: String,
    val payUseTa: Boolean,
    val organizationId: String?,
) : Parcelable {

    val id: String
        get() = locationId

    val name: String
        get() = locationName

    /** The alternate name when the location has one, else its name. */
    val displayName: String
        get() = alternateName.ifEmpty { locationName }

    val useTimeAndAttendanceForPay: Boolean
        get() = payUseTa

    override fun describeContents(): Int = 0

    /** Field order matches LocationCreator: five strings, the flag as an int, then the org id. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        dest.writeString(locationName)
        dest.writeString(alternateName)
        dest.writeString(address)
        dest.writeString(ewaType)
        dest.writeInt(if (payUseTa) 1 else 0)
        dest.writeString(organizationId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator as Parcelable.Creator<Location>
    }
}
