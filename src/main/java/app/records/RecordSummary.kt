/*
 * Holds a record summary whose writing is delegated to SwitchingParcelCreator.writeRecordSummary,
 * and reads back through the same class with id 15.
 */
package app.records

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator

/** The summary of a record; tagged fields 1 to 8 in constructor order. */
data class RecordSummary(
    val id: Int,
    val label: String?,
    val timestamp: Long,
    val optionalTimestamp: Long?,
    val rating: Float?,
    val title: String?,
    val subtitle: String?,
    val amount: Double?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Unlike NamedBundleRecord, no flags are passed on to the writer here.
        SwitchingParcelCreator.writeRecordSummary(this, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RecordSummary> =
            SwitchingParcelCreator(15) as Parcelable.Creator<RecordSummary>
    }
}
