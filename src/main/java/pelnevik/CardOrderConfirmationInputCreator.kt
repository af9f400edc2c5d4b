/*
 * Rebuilds CardOrderConfirmationInput from a parcel by reading a string, a shipping-time range, an
 * address, a second string and an int flag, in that fixed order.
 */
package pelnevik

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput

class CardOrderConfirmationInputCreator : Parcelable.Creator<CardOrderConfirmationInput> {
    /**
     * Any null read fails its !! with NullPointerException, and the last int gives false only when
     * it is zero.
     */
    override fun createFromParcel(parcel: Parcel) = CardOrderConfirmationInput(
        parcel.readString()!!,
        parcel.readParcelable<ShippingInfo.ShippingTimeBusinessDayRange>(
            CardOrderConfirmationInput::class.java.classLoader
        )!!,
        parcel.readParcelable<Address>(
            CardOrderConfirmationInput::class.java.classLoader
        )!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<CardOrderConfirmationInput>(size)
}
