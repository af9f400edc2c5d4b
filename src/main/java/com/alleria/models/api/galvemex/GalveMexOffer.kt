/*
 * Represents a marketplace offer as a category plus a url, and can be passed through an Android
 * Parcel. Equality and hashing use both values. writeToParcel flattens the category to its name
 * and then writes the url, and because a Parcel is read back by position, CREATOR's side must read
 * them in that same order.
 */
package com.alleria.models.api.galvemex

import android.os.Parcel
import android.os.Parcelable
import benefits.MarketplaceCategory

class GalveMexOffer(
    val galveMexOfferType: MarketplaceCategory,
    val url: String,
) : Parcelable {
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalveMexOffer) return false
        // The category is compared by reference here, not with equals.
        if (galveMexOfferType !== other.galveMexOfferType) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = galveMexOfferType.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalveMexOffer(galveMexOfferType=$galveMexOfferType, url=$url)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(galveMexOfferType.name)
        dest.writeString(url)
    }
    companion object {


        // Creator instance supplied by l for case 5.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GalveMexOffer> =
            GalveMexOfferCreator()

    }

}
