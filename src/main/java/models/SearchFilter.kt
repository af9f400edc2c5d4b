package models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import pelnevik.TypedParcelableCreator

/**
 * A Play services SafeParcelable with five fields (1 boolean, 2 string, 3 and 4 ints, 5 long) that
 * R8 merged under this name; it has the shape of the services' certificate-lookup response, whose
 * served copy is package-private and one field shorter. pelnevik.TypedParcelableCreator kind 20
 * reads it; the field names are the ones that creator uses.
 */
class SearchFilter(
    val isAvailable: Boolean,
    val name: String?,
    val rateFactor: Int,
    val num: Int,
    val offerId: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Writes the fields under the same ids the creator reads, inside one SafeParcel header. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(out)
        SafeParcelWriter.writeBoolean(out, 1, isAvailable)
        // A null name is left out, as SafeParcelWriter does for a non-nullable field.
        if (name != null) SafeParcelWriter.writeString(out, 2, name, false)
        SafeParcelWriter.writeInt(out, 3, rateFactor)
        SafeParcelWriter.writeInt(out, 4, num)
        SafeParcelWriter.writeLong(out, 5, offerId)
        SafeParcelWriter.finishObjectHeader(out, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilter> = @Suppress("UNCHECKED_CAST") (TypedParcelableCreator(20) as Parcelable.Creator<SearchFilter>)
    }
}
