/*
 * Writes a nullable list of BinaryPayload records as tagged field 1 and reads back through
 * SwitchingParcelCreator id 14.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** A list of binary payloads in tagged field 1. */
data class PayloadList(
    val payloads: ArrayList<BinaryPayload>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        // writeTypedList writes the whole list under the single field id 1.
        ParcelWriter.writeTypedList(dest, 1, payloads)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PayloadList> =
            SwitchingParcelCreator(14) as Parcelable.Creator<PayloadList>
    }
}
