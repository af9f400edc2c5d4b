/*
 * The card landing screen's two outcomes, button tapped or closed, are hand-written parcelable
 * singletons. Each has a static CREATOR built by TypedParcelableCreator with its own argument.
 * Each writes a single int when parcelled, equals any instance of its type and returns a fixed
 * hash code.
 */
package com.alleria.wallet.card.api.shared.landing

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import pelnevik.TypedParcelableCreator

/** What the card landing screen hands back: its button or its close was tapped. */
sealed interface CardLandingOutput : ViewStateParcelable {

    object ButtonClicked : CardLandingOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonClicked> = TypedParcelableCreator(14) as Parcelable.Creator<ButtonClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is ButtonClicked

        override fun hashCode(): Int = 1533585576

        override fun toString(): String = "ButtonClicked"

        /**
         * Only one int is written because the object holds no state; the reading side must consume
         * exactly this int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CloseClicked : CardLandingOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = TypedParcelableCreator(15) as Parcelable.Creator<CloseClicked>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

        override fun hashCode(): Int = -87748452

        override fun toString(): String = "CloseClicked"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
