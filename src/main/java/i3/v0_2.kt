package i3

import account.actions.ParcelFactory
import android.os.Parcel
import android.os.Parcelable

/**
 * One full-span item of a staggered grid (StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem, whose
 * fields are package-private): position [a], gap direction [b], the gap of each span [c], and whether
 * an unwanted gap follows it [d]. Written in the order ParcelFactory kind 8 reads it back.
 */
class v0_2 : Parcelable {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: IntArray? = null
    @JvmField var d: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeInt(b)
        dest.writeInt(if (d) 1 else 0)
        val gaps = c
        if (gaps != null && gaps.isNotEmpty()) {
            dest.writeInt(gaps.size)
            dest.writeIntArray(gaps)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<v0_2> = @Suppress("UNCHECKED_CAST") (ParcelFactory(8) as Parcelable.Creator<v0_2>)
    }
}
