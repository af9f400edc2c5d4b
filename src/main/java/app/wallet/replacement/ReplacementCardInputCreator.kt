package app.wallet.replacement

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardInput

class ReplacementCardInputCreator : Parcelable.Creator<ReplacementCardInput> {
    /**
     * Reads one parcelable, the shipping range, using this class's loader so the parcel can
     * resolve that type.
     */
    override fun createFromParcel(parcel: Parcel) = ReplacementCardInput(
        parcel.readParcelable<ShippingInfo.ShippingTimeBusinessDayRange>(ReplacementCardInput::class.java.classLoader)!!
    )

    override fun newArray(size: Int) = arrayOfNulls<ReplacementCardInput?>(size)
}
