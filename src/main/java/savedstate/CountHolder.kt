package savedstate

import android.os.Parcel
import android.os.Parcelable
import app.address.state.ParcelableCreators

/**
 * A saved state holding one int [count] (a library saved state copied by R8 under this name). Written
 * in the order app.address.state.ParcelableCreators type 12 reads it back.
 */
class CountHolder : Parcelable {
    @JvmField var count: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountHolder> = @Suppress("UNCHECKED_CAST") (ParcelableCreators(12) as Parcelable.Creator<CountHolder>)
    }
}
