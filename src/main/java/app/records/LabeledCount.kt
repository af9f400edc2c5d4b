/*
 * Writes a label, count and rank as tagged fields and reads back through SwitchingParcelCreator id
 * 11.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** A count with its label and rank; tagged fields 1 (label), 2 (count), 3 (rank). */
data class LabeledCount(
    val count: Long,
    val label: String?,
    val rank: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order follows the field ids, not the constructor. label comes first as field 1,
     * even though count is the first constructor argument.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        ParcelWriter.writeStringField(dest, 1, label)
        // count is a Long, so its header declares 8 bytes, and rank's header declares 4.
        ParcelWriter.writeFieldHeader(dest, 2, 8)
        dest.writeLong(count)
        ParcelWriter.writeFieldHeader(dest, 3, 4)
        dest.writeInt(rank)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledCount> =
            SwitchingParcelCreator(11) as Parcelable.Creator<LabeledCount>
    }
}
