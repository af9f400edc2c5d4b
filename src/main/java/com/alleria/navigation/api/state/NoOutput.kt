/*
 * Singleton view state with no fields: writeToParcel writes only the int 1, and CREATOR is a
 * NoStateCreator built with 1 instead of 0.
 */
package com.alleria.navigation.api.state

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.NoStateCreator
import app.coordinator.ViewStateParcelable

object NoOutput : ViewStateParcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoOutput> = NoStateCreator(1)
}
