package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardFlowType
import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import app.events3.ParcelCreator

data class `InstantCardFlowType$CardAlreadyActivated`(val card: Card?) : InstantCardFlowType() {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CardAlreadyActivated(card=$card)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a card follows. The card's fields are written inline with
        // no class name, so the reader must expect a Card.
        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card.writeToParcel(dest, flags)
        }
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<`InstantCardFlowType$CardAlreadyActivated`> = ParcelCreator(6)
    }
}
