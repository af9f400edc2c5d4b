package parcels

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * The Play services SafeParcel reading steps under the names (and argument order: field header
 * first, then the parcel) that pelnevik.TypedParcelableCreator calls; each hands on to
 * SafeParcelReader.
 */
object ParcelReader {
    /** Reads the object header and gives the parcel position where the object ends. */
    @JvmStatic
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun readLong(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

    @JvmStatic
    fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun readString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun skipUnknownField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    /** Checks that reading stopped exactly at the object's end. */
    @JvmStatic
    fun finishObject(objectEnd: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, objectEnd)
}
