/*
 * Writes a payload's seven fields as a tagged record between beginHeader and endHeader, and reads
 * back through SwitchingParcelCreator id 12. It is a plain class, not a data class, so two
 * payloads with equal bytes are still unequal unless they are the same object.
 */
package app.records

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.ui2.ParcelWriter

/** Raw bytes with their name, extras and revision data; tagged fields 1 to 7 in constructor order. */
class BinaryPayload(
    val identifier: Long,
    val bytes: ByteArray?,
    val name: String?,
    val extras: Bundle?,
    val revision: Int,
    val updatedBy: Long,
    val channel: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = ParcelWriter.beginHeader(20293, dest)
        // The long fields 1 and 6 get an 8-byte size header, and the int field 5 gets a 4-byte
        // one.
        ParcelWriter.writeFieldHeader(dest, 1, 8)
        dest.writeLong(identifier)
        // bytes and extras are nullable and go through ParcelWriter's array and bundle helpers.
        ParcelWriter.writeByteArray(dest, 2, bytes)
        ParcelWriter.writeStringField(dest, 3, name)
        ParcelWriter.writeBundle(dest, 4, extras)
        ParcelWriter.writeFieldHeader(dest, 5, 4)
        dest.writeInt(revision)
        ParcelWriter.writeFieldHeader(dest, 6, 8)
        dest.writeLong(updatedBy)
        ParcelWriter.writeStringField(dest, 7, channel)
        ParcelWriter.endHeader(start, dest)
    }

    companion object {
        /**
         * The unchecked cast is needed because SwitchingParcelCreator is built untyped from the id
         * alone.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BinaryPayload> =
            SwitchingParcelCreator(12) as Parcelable.Creator<BinaryPayload>
    }
}
