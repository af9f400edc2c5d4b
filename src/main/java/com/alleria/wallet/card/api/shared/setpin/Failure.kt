package com.alleria.wallet.card.api.shared.setpin

import android.os.Parcel
import android.os.Parcelable
import app.wallet.cards.CardProvider
import com.alleria.models.api.wallet.Card
import location.IndexedParcelCreator

// The JVM class name is looked up when parcels are read, so it is kept as is.
data class `SetPinOutput$Failure`(override val card: Card) : CardProvider() {
    /**
     * As a data class, equals and hashCode come from card alone, so two failures for one card are
     * equal.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SetPinOutput$Failure`> = IndexedParcelCreator(5)
    }

    override fun describeContents(): Int = 0

    /**
     * The override keeps the backticked class name out of the text.
     */
    override fun toString(): String = "Failure(card=$card)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(card, flags)
    }
}
