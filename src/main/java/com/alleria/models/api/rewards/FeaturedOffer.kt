/*
 * Describes a featured rewards offer with text, images and an optional link, exposed through
 * ItemModel with no discount text and an UNKNOWN programType. imageUrl mirrors logoUrl, and the
 * parcel holds the fields in declaration order.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.DetailsKind
import app.parcel6.ItemModel

data class FeaturedOffer(
    val title: String,
    val subtitle: String?,
    val description: String,
    val terms: String,
    override val logoUrl: String,
    val backgroundImageUrl: String,
    val offerLink: String?
) : Parcelable, ItemModel {

    override fun name(): String = title

    override val programType: DetailsKind
        get() = DetailsKind.UNKNOWN

    /**
     * Null signals no discount, unlike ExclusiveOffer, which formats a percentage.
     */
    override val discountText: String?
        get() = null

    val imageUrl: String
        get() = logoUrl

    override val iconResId: Int
        get() = 2131231111

    override fun describeContents(): Int = 0

    /**
     * subtitle and offerLink may be null; Parcel.writeString accepts null, so the layout stays
     * seven strings either way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(subtitle)
            writeString(description)
            writeString(terms)
            writeString(logoUrl)
            writeString(backgroundImageUrl)
            writeString(offerLink)
        }
    }

    companion object {
        /**
         * Reads the seven strings back in the order writeToParcel wrote them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedOffer> = FeaturedOfferCreator
    }
}
