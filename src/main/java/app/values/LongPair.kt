/*
 * Carries two longs through a Parcel: writeToParcel writes first and then second with no tags, and
 * reading goes through SwitchingParcelCreator, so any reader must take them in that order.
 */
package app.values

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator

/** Two longs, written in order with no field ids. */
data class LongPair(
    val first: Long,
    val second: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(first)
        dest.writeLong(second)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LongPair> =
            SwitchingParcelCreator(17) as Parcelable.Creator<LongPair>
    }
}
