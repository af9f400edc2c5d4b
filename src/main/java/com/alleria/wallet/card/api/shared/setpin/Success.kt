package com.alleria.wallet.card.api.shared.setpin

import android.os.Parcel
import android.os.Parcelable
import app.wallet.cards.CardProvider
import com.alleria.models.api.wallet.Card
import location.IndexedParcelCreator

// The JVM class name is looked up when parcels are read, so it is kept as is.
data class `SetPinOutput$Success`(override val card: Card) : CardProvider() {
    /**
     * As a data class, equals and hashCode come from card alone, so two results for one card are
     * equal.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SetPinOutput$Success`> = IndexedParcelCreator(6)
    }

    override fun describeContents(): Int = 0

    /**
     * The override keeps the backticked class name out of the text.
     */
    override fun toString(): String = "Success(card=$card)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(card, flags)
    }
}
