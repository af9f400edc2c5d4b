/*
 * Holds a named bundle record. Its writing is done entirely by
 * SwitchingParcelCreator.writeNamedBundleRecord, and reading goes through the same class with id
 * 10.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator

/** A named, tagged set of extras with its sort position; tagged fields 2 to 5. */
data class NamedBundleRecord(
    val name: String?,
    val extras: ExtrasHolder?,
    val tag: String?,
    val sortOrder: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // flags are passed on because this record is written nested inside CompositeRecord through
        // writeParcelableField.
        SwitchingParcelCreator.writeNamedBundleRecord(this, dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NamedBundleRecord> =
            SwitchingParcelCreator(10) as Parcelable.Creator<NamedBundleRecord>
    }
}
