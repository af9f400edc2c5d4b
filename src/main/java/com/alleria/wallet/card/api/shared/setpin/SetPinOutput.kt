package com.alleria.wallet.card.api.shared.setpin

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.wallet.cards.CardProvider
import com.alleria.models.api.wallet.Card
import kotlinx.parcelize.Parcelize
import app.parcelables.SetPinOutputFailureCreator
import app.parcelables.SetPinOutputSuccessCreator

/** What the set-PIN screen reports: the PIN was set or failed for a card, or the user went back/closed. */
sealed interface SetPinOutput : ViewStateParcelable {

    data class Failure(private val pinCard: Card) : CardProvider(), SetPinOutput {

        override fun getCard(): Card = pinCard

        /**
         * As a data class, equals and hashCode come from card alone, so two failures for one card are
         * equal.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Failure> = SetPinOutputFailureCreator as Parcelable.Creator<Failure>
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "Failure(card=$pinCard)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(pinCard, flags)
        }
    }

    data class Success(private val pinCard: Card) : CardProvider(), SetPinOutput {

        override fun getCard(): Card = pinCard

        /**
         * As a data class, equals and hashCode come from card alone, so two results for one card are
         * equal.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = SetPinOutputSuccessCreator as Parcelable.Creator<Success>
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "Success(card=$pinCard)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(pinCard, flags)
        }
    }

    /** The user asked to go back from the PIN widget. */
    @Parcelize
    data object Back : SetPinOutput

    /** The user closed the PIN widget. */
    @Parcelize
    data object Close : SetPinOutput
}
