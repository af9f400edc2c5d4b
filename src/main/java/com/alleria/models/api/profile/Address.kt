/*
 * Holds a postal address, an optional recipient name and three delivery flags, and builds display
 * strings from it that drop blank or null parts. The shorter constructors chain down to the
 * primary one, filling the names with null and the flags with false. fullAddress is built from
 * streetLines and cityLine, and writeToParcel fixes the layout that CREATOR must read.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.AddressCreator

data class Address(
    val line1: String,
    val line2: String?,
    val city: String,
    val state: String?,
    val zip: String?,
    val firstName: String?,
    val lastName: String?,
    val isDeliverable: Boolean,
    val isPoBox: Boolean,
    val isMissingSecondaryInfo: Boolean
) : Parcelable {

    /**
     * Leaves firstName and lastName null.
     */
    constructor(
        line1: String,
        line2: String?,
        city: String,
        state: String?,
        zip: String?,
        isDeliverable: Boolean,
        isPoBox: Boolean,
        isMissingSecondaryInfo: Boolean
    ) : this(line1, line2, city, state, zip, null, null, isDeliverable, isPoBox, isMissingSecondaryInfo)

    /**
     * Delegates with all three flags false, and that constructor then adds the null names.
     */
    constructor(line1: String, line2: String?, city: String, state: String?, zip: String?) : this(
        line1,
        line2,
        city,
        state,
        zip,
        false,
        false,
        false
    )

    /** [line1], under the name the address screens, requests and verifier read. */
    val addressLine1: String
        get() = line1

    /** [line2], under the name the address screens, requests and verifier read. */
    val addressLine2: String?
        get() = line2

    /**
     * line1, then a newline and line2 if line2 is non-blank; "12 Main St" and "Apt 4" give "12
     * Main St\nApt 4".
     */
    val streetLines: String
        get() {
            val stringBuilder = StringBuilder()
            if (!line1.isBlank()) {
                stringBuilder.append(line1)
            }
            if (line2 != null && !line2.isBlank()) {
                stringBuilder.append("\n$line2")
            }
            return stringBuilder.toString()
        }

    /**
     * Each blank or null part is dropped along with its separator: Springfield, IL, 62704 gives
     * "Springfield, IL 62704", and a null state gives "Springfield 62704".
     */
    val cityLine: String
        get() {
            val stringBuilder = StringBuilder()
            if (!city.isBlank()) {
                stringBuilder.append(city)
            }
            if (state != null && !state.isBlank()) {
                stringBuilder.append(", $state")
            }
            if (zip != null && !zip.isBlank()) {
                stringBuilder.append(" $zip")
            }
            return stringBuilder.toString()
        }

    /**
     * A blank cityLine adds no trailing newline.
     */
    val fullAddress: String
        get() {
            val stringBuilder = StringBuilder()
            if (!streetLines.isBlank()) {
                stringBuilder.append(streetLines)
            }
            if (!cityLine.isBlank()) {
                stringBuilder.append("\n$cityLine")
            }
            return stringBuilder.toString()
        }

    /**
     * Both names null gives an empty string.
     */
    val fullName: String
        get() {
            val stringBuilder = StringBuilder()
            if (firstName != null && !firstName.isBlank()) {
                stringBuilder.append(firstName)
            }
            if (lastName != null && !lastName.isBlank()) {
                stringBuilder.append(" $lastName")
            }
            return stringBuilder.toString()
        }

    override fun describeContents() = 0

    /**
     * Booleans go in as 1 or 0 ints, and a reader must take all ten values in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(line1)
            writeString(line2)
            writeString(city)
            writeString(state)
            writeString(zip)
            writeString(firstName)
            writeString(lastName)
            writeInt(if (isDeliverable) 1 else 0)
            writeInt(if (isPoBox) 1 else 0)
            writeInt(if (isMissingSecondaryInfo) 1 else 0)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Address> = AddressCreator as Parcelable.Creator<Address>

        /**
         * Changes only isDeliverable; JvmStatic lets Java call it on the class.
         */
        @JvmStatic
        fun copyWithDeliverable(source: Address, isDeliverable: Boolean) =
            source.copy(isDeliverable = isDeliverable)
    }

}
