package savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import pelnevik.TypedParcelableCreator

/**
 * A view's saved state with one [value] string stored after the view's own state (a library view's
 * SavedState that R8 merged under this name, like [FlagHolder]). The constructor reads the view's
 * state; pelnevik.TypedParcelableCreator kind 2 then reads the string.
 */
class ParcelValue : View.BaseSavedState {
    @JvmField var value: String? = null

    constructor(source: Parcel) : super(source)

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelValue> = @Suppress("UNCHECKED_CAST") (TypedParcelableCreator(2) as Parcelable.Creator<ParcelValue>)
    }
}
