/*
 * The card-order confirmation screen reports its outcome as one of these singletons, each
 * implementing Parcelable by hand rather than through Parcelize. Each object exposes a static
 * CREATOR for Android to read it back. Each reports no special contents and writes one int and
 * nothing else. Each compares equal to any instance of its own type. BackClicked takes its creator
 * from a shared app object. The other two build theirs with TypedParcelableCreator, each with a
 * different argument.
 */
package com.alleria.wallet.card.api.shared.confirmation

import android.os.Parcel
import android.os.Parcelable
import pelnevik.CardConfirmationEvent
import pelnevik.TypedParcelableCreator
import app.parcelables.CardOrderConfirmationOutputBackClickedCreator

/** What the card-order confirmation screen hands back: submit, back or close. */
sealed interface CardOrderConfirmationOutput : CardConfirmationEvent {

    object BackClicked : CardOrderConfirmationOutput {
        /**
         * The cast is unchecked, so the compiler cannot confirm that this creator produces
         * BackClicked values.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = CardOrderConfirmationOutputBackClickedCreator as Parcelable.Creator<BackClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is BackClicked

        override fun hashCode(): Int = 1099205853

        override fun toString(): String = "BackClicked"

        /**
         * Writes a single int, so whichever creator reads the value back must consume exactly that
         * one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CloseClicked : CardOrderConfirmationOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = TypedParcelableCreator(0) as Parcelable.Creator<CloseClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

        override fun hashCode(): Int = -895538414

        override fun toString(): String = "CloseClicked"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Submit : CardOrderConfirmationOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Submit> = TypedParcelableCreator(1) as Parcelable.Creator<Submit>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is Submit

        override fun hashCode(): Int = 163071579

        override fun toString(): String = "Submit"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
