/*
 * Hand-written Parcelable singletons for the three results of the add-direct-deposit step.
 * EwaAddDirectDepositFragment sends AddDirectDepositClicked from its button, BackClicked from both
 * the back icon and system back, and HelpClicked from help. Each object writes a single int to the
 * parcel. Its CREATOR reads that int back and returns the one instance, so a result survives a
 * parcel round trip as the same object. The receiver can therefore match it by identity or by
 * type.
 */
package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable

/**
 * What the add-direct-deposit screen of the EWA onboarding hands back.
 */
sealed interface EwaAddDirectDepositOutput : ViewStateParcelable {

    object AddDirectDepositClicked: EwaAddDirectDepositOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<AddDirectDepositClicked> =
            object : Parcelable.Creator<AddDirectDepositClicked> {
                override fun createFromParcel(parcel: Parcel): AddDirectDepositClicked {
                    // Reads and discards the marker int that writeToParcel wrote, so the parcel
                    // position lines up for whatever is read after it.
                    parcel.readInt()
                    return AddDirectDepositClicked
                }

                override fun newArray(size: Int): Array<AddDirectDepositClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        /**
         * Equality is by type; with a single instance this matches identity, and it agrees with
         * the fixed hashCode below.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is AddDirectDepositClicked

        override fun hashCode() = 562960859

        override fun toString() = "AddDirectDepositClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This one int is the whole payload; createFromParcel reads exactly one int, so the
            // two must change together.
            dest.writeInt(1)
        }
    }

    object BackClicked: EwaAddDirectDepositOutput {

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> =
            object : Parcelable.Creator<BackClicked> {
                override fun createFromParcel(parcel: Parcel): BackClicked {
                    parcel.readInt()
                    return BackClicked
                }

                override fun newArray(size: Int): Array<BackClicked?> = arrayOfNulls(size)
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        override fun hashCode() = -579369752

        override fun toString() = "BackClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object HelpClicked: EwaAddDirectDepositOutput {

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

        override fun hashCode() = 1774666062

        override fun toString() = "HelpClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
