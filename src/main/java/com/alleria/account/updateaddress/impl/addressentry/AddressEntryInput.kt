/*
 * Carries optional prefill fields and two flags into the address entry screen, and is parcelable
 * so it can travel in a Bundle. The secondary constructor builds it from an Address. writeToParcel
 * and CREATOR must stay in lockstep: five nullable strings, then two ints in the same order. All
 * fields default to null or false, except useCodeValidation, which defaults to true.
 */
package com.alleria.account.updateaddress.impl.addressentry

import android.os.Parcel
import android.os.Parcelable

import com.alleria.models.api.profile.Address

import app.coordinator.ScreenInput

data class AddressEntryInput(
    val streetLine: String? = null,
    val secondary: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val isForManualEntry: Boolean = false,
    val useCodeValidation: Boolean = true,
) : ScreenInput,
    Parcelable {
    /**
     * Maps line1 to streetLine and line2 to secondary. Its parameter order puts useCodeValidation
     * before isForManualEntry, unlike the primary constructor, so callers should use named
     * arguments.
     */
    constructor(
        address: Address,
        useCodeValidation: Boolean,
        isForManualEntry: Boolean,
    ) : this(
        streetLine = address.line1,
        secondary = address.line2,
        city = address.city,
        state = address.state,
        zip = address.zip,
        isForManualEntry = isForManualEntry,
        useCodeValidation = useCodeValidation,
    )

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so absent fields stay null across
        // the round trip.
        dest.writeString(streetLine)
        dest.writeString(secondary)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        // Booleans are stored as ints: true writes 1, and on reading 1 == 1 gives true while 0
        // gives false.
        dest.writeInt(if (isForManualEntry) 1 else 0)
        dest.writeInt(if (useCodeValidation) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntryInput> = object : Parcelable.Creator<AddressEntryInput> {
            // Reads must follow the write order exactly. Swapping city and state here would
            // silently exchange their values.
            override fun createFromParcel(parcel: Parcel): AddressEntryInput =
                AddressEntryInput(
                    streetLine = parcel.readString(),
                    secondary = parcel.readString(),
                    city = parcel.readString(),
                    state = parcel.readString(),
                    zip = parcel.readString(),
                    isForManualEntry = parcel.readInt() == 1,
                    useCodeValidation = parcel.readInt() == 1,
                )

            override fun newArray(size: Int): Array<AddressEntryInput?> = arrayOfNulls(size)
        }
    }
}
