package com.alleria.models.api.locations

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.LocationSelectionFlowCreator

/** Why the employer location selection is shown: while logging in, or to add a workplace. */
enum class LocationSelectionFlow : Parcelable {
    LOGIN,
    ADD_WORKPLACE;

    override fun describeContents(): Int = 0

    /** Written by name; LocationSelectionFlowCreator reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSelectionFlow> =
            LocationSelectionFlowCreator as Parcelable.Creator<LocationSelectionFlow>
    }
}
