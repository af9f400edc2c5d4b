/*
 * Parcelable singletons for the qualifications screen's two results. QualificationsFragment sends
 * CloseClicked from its close icon and from system back, when the input lets it handle back, and
 * HelpClicked from help. Each object writes one int, which its CREATOR reads and drops before
 * returning the single instance.
 */
package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable

/**
 * What the qualifications screen hands back.
 */
sealed interface QualificationsOutput : ViewStateParcelable {

    object CloseClicked: QualificationsOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> =
            object : Parcelable.Creator<CloseClicked> {
                override fun createFromParcel(parcel: Parcel): CloseClicked {
                    // Discarding the int keeps the parcel position aligned with what writeToParcel
                    // wrote; the object returned is the shared instance.
                    parcel.readInt()
                    return CloseClicked
                }

                override fun newArray(size: Int): Array<CloseClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is CloseClicked

        /**
         * A fixed constant, so any object equal by the type check above gets the same hash, as the
         * equals and hashCode contract requires.
         */
        override fun hashCode() = -382145222

        override fun toString() = "CloseClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object HelpClicked: QualificationsOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<HelpClicked> =
            object : Parcelable.Creator<HelpClicked> {
                override fun createFromParcel(parcel: Parcel): HelpClicked {
                    parcel.readInt()
                    return HelpClicked
                }

                override fun newArray(size: Int): Array<HelpClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is HelpClicked

        override fun hashCode() = 560308763

        override fun toString() = "HelpClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
