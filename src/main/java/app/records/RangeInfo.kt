/*
 * Writes a span as three tagged fields and reads back through SwitchingParcelCreator id 6.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** A span from [begin] to [finish] holding [count] items; tagged fields 1 (begin), 2 (count), 3 (finish). */
data class RangeInfo(
    val begin: Long,
    val finish: Long,
    val count: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is begin, count, then finish, by field id, so count sits between the two longs,
     * unlike the constructor order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        ParcelWriter.writeFieldHeader(dest, 1, 8)
        dest.writeLong(begin)
        // count is an Int, so its header declares 4 bytes, while begin and finish declare 8.
        ParcelWriter.writeFieldHeader(dest, 2, 4)
        dest.writeInt(count)
        ParcelWriter.writeFieldHeader(dest, 3, 8)
        dest.writeLong(finish)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RangeInfo> =
            SwitchingParcelCreator(6) as Parcelable.Creator<RangeInfo>
    }
}
