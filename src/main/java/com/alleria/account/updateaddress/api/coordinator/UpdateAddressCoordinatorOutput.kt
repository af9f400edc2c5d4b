/*
 * The two results the update-address coordinator hands back, a cancel or a finished address,
 * written as hand-built Parcelable code instead of @Parcelize. Each type writes its fields in
 * writeToParcel and reads them back, in the same order, in its CREATOR, so the two sides must
 * change together.
 */
package com.alleria.account.updateaddress.api.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.alleria.models.api.profile.Address

sealed interface UpdateAddressCoordinatorOutput : ViewStateParcelable {
    object Cancel : UpdateAddressCoordinatorOutput {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = other is Cancel

        override fun hashCode(): Int = -1958725392

        override fun toString(): String = "Cancel"

        /**
         * Writes a single placeholder int, which createFromParcel reads and drops so the parcel's
         * read position stays aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancel> =
            object : Parcelable.Creator<Cancel> {
                override fun createFromParcel(parcel: Parcel): Cancel {
                    parcel.readInt()
                    // Always returns the one instance, so identity and equals still hold after a
                    // round trip through a Parcel.
                    return Cancel
                }

                override fun newArray(size: Int): Array<Cancel?> = arrayOfNulls(size)
            }
    }

    class FinishWithUpdatedAddress(
        val address: Address,
    ) : UpdateAddressCoordinatorOutput {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two results are equal only when their addresses are equal, and hashCode uses the
            // same field to match.
            if (other !is FinishWithUpdatedAddress) return false
            return address == other.address
        }

        override fun hashCode(): Int = address.hashCode()

        override fun toString(): String = "FinishWithUpdatedAddress(address=$address)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(address, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FinishWithUpdatedAddress> =
                object : Parcelable.Creator<FinishWithUpdatedAddress> {
                    // Reads the address with Address's class loader; a null in the parcel throws
                    // at the !! rather than building a result.
                    override fun createFromParcel(parcel: Parcel): FinishWithUpdatedAddress =
                        FinishWithUpdatedAddress(
                            address = parcel.readParcelable(Address::class.java.classLoader)!!,
                        )

                    override fun newArray(size: Int): Array<FinishWithUpdatedAddress?> =
                        arrayOfNulls(size)
                }
        }
    }
}
