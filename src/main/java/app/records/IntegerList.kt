/*
 * Writes a nullable list of ints as tagged field 1 and reads back through SwitchingParcelCreator
 * id 13.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** A list of ints in tagged field 1 (count, then the items). */
data class IntegerList(
    val values: ArrayList<Int>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        // The list is passed as it is, null included, to ParcelWriter.writeIntegerList.
        ParcelWriter.writeIntegerList(dest, 1, values)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntegerList> =
            SwitchingParcelCreator(13) as Parcelable.Creator<IntegerList>
    }
}
