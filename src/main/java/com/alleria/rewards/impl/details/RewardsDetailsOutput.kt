/*
 * The details screen's only output, a stateless object parcelled without Parcelize and given a
 * CREATOR from TypedParcelCreator.
 */
package com.alleria.rewards.impl.details

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.offers.TypedParcelCreator

/** What the rewards details screen reports back. */
sealed interface RewardsDetailsOutput : ViewStateParcelable {

    object CloseClicked : RewardsDetailsOutput {
        /**
         * JvmField on an object property gives CloseClicked a static CREATOR field.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CloseClicked> = TypedParcelCreator(2) as Parcelable.Creator<CloseClicked>

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every CloseClicked compares equal by type, so the constant hash code keeps hashCode
         * consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CloseClicked
        }

        override fun hashCode(): Int {
            return -38784790
        }

        override fun toString(): String {
            return "CloseClicked"
        }
    }
}
