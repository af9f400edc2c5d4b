package com.alleria.signature.impl.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing an event related to signing.
 *
 * This class is used to store information about a signing-related event, such as
 * the timestamp, action, and coordinates of the event.
 *
 * @property timestamp the timestamp of the event
 * @property action the action associated with the event
 * @property x the x-coordinate of the event
 * @property y the y-coordinate of the event
 */
internal data class SignEvent(val timestamp: Long, val action: Int, val x: Float, val y: Float) : Parcelable {

    /**
     * This reads long, int, float, float, the same order writeToParcel writes them. Changing the
     * order in only one of the two corrupts the values.
     */
    constructor(parcel: Parcel) : this(
        timestamp = parcel.readLong(),
        action = parcel.readInt(),
        x = parcel.readFloat(),
        y = parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        dest.writeInt(action)
        dest.writeFloat(x)
        dest.writeFloat(y)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SignEvent> {
        override fun createFromParcel(parcel: Parcel): SignEvent = SignEvent(parcel)
        override fun newArray(size: Int): Array<SignEvent?> = arrayOfNulls(size)
    }
}
