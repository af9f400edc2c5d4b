/*
 * Models an online merchant offer as a Parcelable. It uses the same discount text rule as
 * InStoreOffer and a fixed icon id, the same id InStoreOffer uses as its final fallback.
 * writeToParcel writes the fields in declaration order and puts a 0/1 presence flag before each
 * nullable number. The creator exposed by CREATOR must read them back in that same order.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import util.PercentFormatter
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import formatting.CardFormatter
import java.time.LocalDate

data class OnlineOffer(
    val merchantId: String?,
    val merchantName: String,
    val websiteUrl: String?,
    val description: String?,
    override val logoUrl: String?,
    val category: String?,
    val expirationDate: LocalDate?,
    val discountPercent: Double?,
    val discountFlat: Int?,
    val terms: String,
    override val programType: DetailsKind,
    val offerType: String,
) : ItemModel, Parcelable {

    override fun name(): String = merchantName

    /**
     * discountPercent wins over discountFlat when both are set. When neither is set, the text is
     * empty.
     */
    override val discountText: String
        get() = discountPercent?.let(PercentFormatter::format)
            ?: discountFlat?.let(CardFormatter::format)
            ?: ""

    // Drawable resource id
    override val iconResId: Int
        get() = 2131231111

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.merchantId)
        parcel.writeString(this.merchantName)
        parcel.writeString(this.websiteUrl)
        parcel.writeString(this.description)
        parcel.writeString(this.logoUrl)
        parcel.writeString(this.category)
        parcel.writeSerializable(this.expirationDate)
        if (this.discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.discountPercent)
        }
        if (this.discountFlat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.discountFlat)
        }
        // terms and offerType are non-null, unlike most strings above. offerType is a plain String
        // rather than an enum, so it is written as is instead of by name.
        parcel.writeString(this.terms)
        parcel.writeString(this.programType.name)
        parcel.writeString(this.offerType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineOffer> = OnlineOfferCreator
    }
}
