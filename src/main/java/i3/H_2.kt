package i3

import account.actions.ParcelFactory
import android.os.Parcel
import android.os.Parcelable

/**
 * The saved scroll anchor of a linear list (the fields of RecyclerView's LinearLayoutManager.SavedState,
 * which are package-private there): anchor position [a], anchor offset [b], laid out from the end [c].
 * Written in the order ParcelFactory kind 7 reads it back.
 */
class H_2 : Parcelable {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeInt(b)
        dest.writeInt(if (c) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<H_2> = @Suppress("UNCHECKED_CAST") (ParcelFactory(7) as Parcelable.Creator<H_2>)
    }
}
