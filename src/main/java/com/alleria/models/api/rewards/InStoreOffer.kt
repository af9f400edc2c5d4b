/*
 * Models an in-store merchant offer so it can be shown on screen and passed between Android
 * components as a Parcelable. The discountText and iconResId getters compute their values from the
 * discount fields, industryType and type on every read, and nothing is cached. writeToParcel
 * writes every field to the Parcel in a fixed order. CREATOR exposes the companion creator that
 * rebuilds instances, so the creator must read the fields back in exactly that order.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import util.PercentFormatter
import com.alleria.models.api.profile.Address
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import app.parcel6.OfferCategory
import app.parcel6.OfferLink
import formatting.CardFormatter
import java.time.LocalDate

data class InStoreOffer(
    val merchantId: String?,
    val merchantName: String,
    val websiteUrl: String?,
    val description: String?,
    override val logoUrl: String?,
    val category: String?,
    val phone: String?,
    val address: Address?,
    val latitude: Double,
    val longitude: Double,
    val expirationDate: LocalDate?,
    val operatingHours: RewardsOperatingHours?,
    val mapPinDisplayString: String?,
    val discountPercent: Double?,
    val discountFlat: Int?,
    val terms: String?,
    override val programType: DetailsKind,
    val type: OfferLink,
    val industryType: OfferCategory?,
    val forMastercardEasySavings: Boolean,
    val stackedOffer: StackedOffer?,
) : ItemModel, Parcelable {

    override fun name(): String = merchantName

    /**
     * Percent takes precedence over flat. With discountPercent 10.0 and discountFlat 5, only
     * PercentFormatter sees 10.0. With discountFlat 5 alone, CardFormatter formats 5. With both
     * null, the text is empty.
     */
    override val discountText: String
        get() = discountPercent?.let(PercentFormatter::format)
            ?: discountFlat?.let(CardFormatter::format)
            ?: ""

    // Drawable resource ids
    override val iconResId: Int
        get() = when (industryType) {
            // RESTAURANTS shares its id with the ATPUMP fallback below. The else branch handles a
            // null industryType or any unlisted category and chooses the id by type instead.
            OfferCategory.RESTAURANTS -> 2131231142
            OfferCategory.RETAIL -> 2131231135
            OfferCategory.OTHER -> 2131231130
            else -> if (type == OfferLink.ATPUMP) 2131231142 else 2131231111
        }

    // Icon only when a Mastercard Easy Savings offer carries a stacked offer
    val stackedOfferIcon: Int?
        get() = if (forMastercardEasySavings && stackedOffer != null) 2131231112 else null

    override fun describeContents(): Int = 0

    /**
     * Each nullable non-string value is preceded by an int flag, 0 when absent and 1 when present,
     * so the reader knows whether a value follows. Nullable strings need no flag because
     * writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.merchantId)
        parcel.writeString(this.merchantName)
        parcel.writeString(this.websiteUrl)
        parcel.writeString(this.description)
        parcel.writeString(this.logoUrl)
        parcel.writeString(this.category)
        parcel.writeString(this.phone)
        if (this.address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The address is written inline after its flag instead of through writeParcelable, so
            // the address's own write order becomes part of this layout.
            this.address.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(this.latitude)
        parcel.writeDouble(this.longitude)
        parcel.writeSerializable(this.expirationDate)
        if (this.operatingHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operatingHours.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.mapPinDisplayString)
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
        parcel.writeString(this.terms)
        // Enums are stored by name, not by ordinal.
        parcel.writeString(this.programType.name)
        parcel.writeString(this.type.name)
        if (this.industryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.industryType.name)
        }
        parcel.writeInt(if (this.forMastercardEasySavings) 1 else 0)
        // Unlike address and operatingHours, stackedOffer goes through writeParcelable with no
        // explicit flag before it, and Parcel handles the null case.
        parcel.writeParcelable(stackedOffer, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreOffer> = InStoreOfferCreator
    }
}
