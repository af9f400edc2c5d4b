package i3

import account.actions.ParcelFactory
import android.os.Parcel
import android.os.Parcelable

/**
 * The saved state of a staggered grid (StaggeredGridLayoutManager.SavedState, whose fields are
 * package-private): anchor position [a], visible anchor position [b], the span offsets ([c] entries in
 * [d]), the span lookup ([e] entries in [f]), the full-span items [g] (of [v0_2]) and the flags
 * reverse layout [h], anchor from end [i], last layout RTL [j]. Written in the order ParcelFactory
 * kind 9 reads it back.
 */
class w0_2 : Parcelable {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: IntArray? = null
    @JvmField var e: Int = 0
    @JvmField var f: IntArray? = null
    @JvmField var g: List<*>? = null
    @JvmField var h: Boolean = false
    @JvmField var i: Boolean = false
    @JvmField var j: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeInt(b)
        dest.writeInt(c)
        if (c > 0) dest.writeIntArray(d)
        dest.writeInt(e)
        if (e > 0) dest.writeIntArray(f)
        dest.writeInt(if (h) 1 else 0)
        dest.writeInt(if (i) 1 else 0)
        dest.writeInt(if (j) 1 else 0)
        dest.writeList(g)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<w0_2> = @Suppress("UNCHECKED_CAST") (ParcelFactory(9) as Parcelable.Creator<w0_2>)
    }
}
