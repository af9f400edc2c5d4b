/*
 * Wraps one Bundle as a tagged record under field id 1 and reads back through
 * SwitchingParcelCreator id 8.
 */
package app.records

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** A bundle of extras, carried in tagged field 1. */
data class BundleHolder(
    val extrasBundle: Bundle?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        // Field 1 here, while ExtrasHolder uses field 2 for the same kind of bundle, so the two
        // are not interchangeable in a parcel.
        ParcelWriter.writeBundle(dest, 1, extrasBundle)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BundleHolder> =
            SwitchingParcelCreator(8) as Parcelable.Creator<BundleHolder>
    }
}
