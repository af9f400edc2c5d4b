/*
 * Writes a record as tagged fields 2 to 12, nesting its RecordSummary and up to three
 * NamedBundleRecords, and reads back through SwitchingParcelCreator id 7. Nested records are
 * written inside this record's header, so they appear between its beginHeader and endHeader.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** A record with a summary and up to three named bundles; tagged fields 2 to 12 in constructor order. */
data class CompositeRecord(
    val requiredId: String?,
    val optionalName: String?,
    val requiredSummary: RecordSummary?,
    val createdAtMillis: Long,
    val isActive: Boolean,
    val status: String?,
    val primary: NamedBundleRecord?,
    val updatedAtMillis: Long,
    val secondary: NamedBundleRecord?,
    val totalAmount: Long,
    val tertiary: NamedBundleRecord?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        ParcelWriter.writeStringField(dest, 2, requiredId)
        ParcelWriter.writeStringField(dest, 3, optionalName)
        ParcelWriter.writeParcelableField(dest, 4, requiredSummary, flags)
        ParcelWriter.writeFieldHeader(dest, 5, 8)
        dest.writeLong(createdAtMillis)
        ParcelWriter.writeFieldHeader(dest, 6, 4)
        // isActive goes out as a 4-byte int, 1 for true and 0 for false.
        dest.writeInt(if (isActive) 1 else 0)
        ParcelWriter.writeStringField(dest, 7, status)
        ParcelWriter.writeParcelableField(dest, 8, primary, flags)
        ParcelWriter.writeFieldHeader(dest, 9, 8)
        dest.writeLong(updatedAtMillis)
        ParcelWriter.writeParcelableField(dest, 10, secondary, flags)
        ParcelWriter.writeFieldHeader(dest, 11, 8)
        dest.writeLong(totalAmount)
        ParcelWriter.writeParcelableField(dest, 12, tertiary, flags)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        /**
         * The id 7 selects this type within the shared SwitchingParcelCreator.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeRecord> =
            SwitchingParcelCreator(7) as Parcelable.Creator<CompositeRecord>
    }
}
