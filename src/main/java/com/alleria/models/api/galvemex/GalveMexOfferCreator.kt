package com.alleria.models.api.galvemex

import android.os.Parcel
import android.os.Parcelable
import benefits.MarketplaceCategory

/** Reads a GalveMexOffer: the offer type's name, then the url (was com.google.android.material.timepicker.l kind 5). */
class GalveMexOfferCreator : Parcelable.Creator<GalveMexOffer> {
    override fun createFromParcel(parcel: Parcel): GalveMexOffer {
        return GalveMexOffer(
            galveMexOfferType = MarketplaceCategory.valueOf(parcel.readString()!!),
            url = parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<GalveMexOffer?> = arrayOfNulls(size)
}
