package savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.address.state.ParcelableCreators

/**
 * A view's saved state with one [flag] stored as a byte after the view's own state (the shape of
 * AppCompatSpinner.SavedState, copied by R8 under this name). The constructor reads the view's state;
 * app.address.state.ParcelableCreators type 13 then reads the flag.
 */
class FlagHolder : View.BaseSavedState {
    @JvmField var flag: Boolean = false

    constructor(source: Parcel) : super(source)

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (flag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagHolder> = @Suppress("UNCHECKED_CAST") (ParcelableCreators(13) as Parcelable.Creator<FlagHolder>)
    }
}
