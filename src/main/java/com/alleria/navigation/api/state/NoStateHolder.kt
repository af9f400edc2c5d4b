/*
 * Singleton state holder with no fields: writeToParcel writes only the int 1, and CREATOR is a
 * NoStateCreator built with 2.
 */
package com.alleria.navigation.api.state

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.NoStateCreator
import app.coordinator.StateHolder

object NoStateHolder : StateHolder {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoStateHolder> = NoStateCreator(2)
}
