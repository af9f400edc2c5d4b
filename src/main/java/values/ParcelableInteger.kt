package values

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import pelnevik.TypedParcelableCreator

/**
 * A view's saved state with one optional Int [value], written with writeValue after the view's own
 * state (a library view's SavedState that R8 merged under this name). The constructor reads the
 * view's state; pelnevik.TypedParcelableCreator kind 21 then reads the value.
 */
class ParcelableInteger : View.BaseSavedState {
    @JvmField var value: Int? = null

    constructor(source: Parcel) : super(source)

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInteger> = @Suppress("UNCHECKED_CAST") (TypedParcelableCreator(21) as Parcelable.Creator<ParcelableInteger>)
    }
}
