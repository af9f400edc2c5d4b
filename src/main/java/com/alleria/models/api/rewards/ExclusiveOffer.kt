/*
 * Describes a rewards offer with a percentage discount and exposes it through ItemModel for
 * display. discountText formats discountPercent on each read, imageUrl mirrors logoUrl, and
 * programType is fixed to UNKNOWN.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import util.PercentFormatter as DiscountFormatter
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import app.parcel6.OfferLink
import app.parcelables.ExclusiveOfferCreator

data class ExclusiveOffer(
    val name: String,
    val discountPercent: Double,
    override val logoUrl: String?,
    val backgroundImageUrl: String?,
    val terms: String?,
    val description: String,
    val type: OfferLink
) : Parcelable, ItemModel {

    override fun name(): String = name

    override val programType: DetailsKind
        get() = DetailsKind.UNKNOWN

    override val discountText: String
        get() = DiscountFormatter.format(discountPercent)

    val imageUrl: String?
        get() = logoUrl

    /**
     * The same constant FeaturedOffer returns.
     */
    override val iconResId: Int
        get() = 2131231111

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel layout; type goes in as its name string rather than as an ordinal.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeDouble(discountPercent)
            writeString(logoUrl)
            writeString(backgroundImageUrl)
            writeString(terms)
            writeString(description)
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ExclusiveOfferCreator
    }
}
