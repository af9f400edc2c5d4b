package hi

import account.actions.ParcelFactory
import android.os.Parcel
import android.os.Parcelable

/**
 * A saved state of an int [a] and a nested state [b] (a library class copied by R8 under this name).
 * Written in the order ParcelFactory kind 6 reads it back.
 */
class f_2 : Parcelable {
    @JvmField var a: Int = 0
    @JvmField var b: ei.f_2? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeParcelable(b, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<f_2> = @Suppress("UNCHECKED_CAST") (ParcelFactory(6) as Parcelable.Creator<f_2>)
    }
}
