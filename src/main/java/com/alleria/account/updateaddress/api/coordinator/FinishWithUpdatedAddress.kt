package com.alleria.account.updateaddress.api.coordinator

import android.os.Parcel
import android.os.Parcelable

import com.alleria.models.api.profile.Address

import outputs.UpdateAddressEvent

class `UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress`(
    val address: Address,
) : UpdateAddressEvent {
    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode depend only on address, so two outputs with equal addresses are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress`) return false
        return address == other.address
    }

    override fun hashCode(): Int = address.hashCode()

    override fun toString(): String = "FinishWithUpdatedAddress(address=$address)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The address is the only field written. createFromParcel reads it back with Address's
        // class loader.
        dest.writeParcelable(address, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress`> =
            object : Parcelable.Creator<`UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress`> {
                override fun createFromParcel(parcel: Parcel): `UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress` =
                    `UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress`(
                        address = parcel.readParcelable(Address::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int): Array<`UpdateAddressCoordinatorOutput$FinishWithUpdatedAddress`?> =
                    arrayOfNulls(size)
            }
    }
}
