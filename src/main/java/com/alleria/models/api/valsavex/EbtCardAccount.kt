/*
 * Models an EBT card account as Parcelable data: the card itself, whether a free balance check is
 * available, and the allocated and used counts for transfers and balance checks. The outer
 * writeToParcel does not write nested objects as separate parcelables. It calls each nested
 * writeToParcel on the same Parcel, so the card's fields, a boolean as an int, then the two usage
 * pairs follow each other flat. A reader has to consume them in exactly that sequence. Nullable
 * card fields are written either by a presence flag or by the Parcel's own nullable string and
 * serializable support.
 */
package com.alleria.models.api.valsavex

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class EbtCardAccount(
    val card: EbtCard,
    val hasFreeBalanceCheck: Boolean,
    val transfersUsage: EbtCardUsage,
    val balanceChecksUsage: EbtCardUsage,
): Parcelable {
    data class EbtCard(
        val id: String,
        val accountRef: String,
        val state: String?,
        val status: String,
        val balanceInCents: Int?,
        val timeUpdated: ZonedDateTime?,
        val lastFour: String, // card last 4 digits
    ): Parcelable {
        companion object {
            @field:Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EbtCard> = EbtCardCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(id)
                writeString(accountRef)
                writeString(state)
                writeString(status)
                // An int flag of 0 or 1 precedes the balance so that null can be told apart from a
                // real balance of 0.
                if (balanceInCents == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(balanceInCents)
                }
                // A null timeUpdated is passed straight to writeSerializable, which records the
                // null itself.
                writeSerializable(timeUpdated)
                writeString(lastFour)
            }
        }
    }

    data class EbtCardUsage(
        val allocated: Int,
        val used: Int,
    ): Parcelable {
        /**
         * Computed on each read and not parcelled. For example, allocated 5 and used 2 give 3. The
         * result can go negative if used exceeds allocated.
         */
        val remaining: Int
            get() = allocated - used

        companion object {
            @field:Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EbtCardUsage> = EbtCardUsageCreator()
    }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(allocated)
                writeInt(used)
            }
        }
    }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EbtCardAccount> = EbtCardAccountCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // No class name or length is written here. The card's fields sit inline, ahead of the
            // boolean and the usage pairs.
            card.writeToParcel(dest, flags)
            // Written as 1 for true and 0 for false.
            writeInt(if (hasFreeBalanceCheck) 1 else 0)
            transfersUsage.writeToParcel(dest, flags)
            balanceChecksUsage.writeToParcel(dest, flags)
        }
    }
}
