/*
 * Packs the name, shipping estimate, address, optional disclaimer and close flag for an order
 * confirmation screen into a Parcel, in a fixed order that the creator in CREATOR must read back
 * the same way.
 */
package com.alleria.wallet.card.api.shared.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import app.coordinator.ScreenInput
import pelnevik.CardOrderConfirmationInputCreator

data class CardOrderConfirmationInput(val name: String, val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange, val address: Address, val disclaimerText: String?, val showClose: Boolean) : ScreenInput {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardOrderConfirmationInput> = CardOrderConfirmationInputCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(shippingEstimate, flags)
        parcel.writeParcelable(address, flags)
        // writeString accepts null, so a missing disclaimer goes into the Parcel as is.
        parcel.writeString(disclaimerText)
        parcel.writeInt(if (showClose) 1 else 0)
    }
}
