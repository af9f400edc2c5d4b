/*
 * Defines the results the savings landing screen hands its coordinator: five data-free singletons
 * for its buttons, and EditClicked, which carries the goal to edit. Every case is made Parcelable
 * by hand. Each writes its own body and exposes a static CREATOR from OutputCreator under a
 * distinct number, from 20 to 25. The creator must read back exactly what writeToParcel wrote.
 */
package com.alleria.wallet.savings.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

/**
 * What the savings landing screen hands back to its coordinator.
 */
sealed interface SavingsLandingOutput : SavingsLandingEvents {

    data object AutoContributionsChipClicked : SavingsLandingOutput {

        /**
         * There are no fields to store, so the body is the single int 1, as in the other
         * singletons.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

        override fun toString(): String = "AutoContributionsChipClicked"

        /**
         * Parcelable helpers
         */
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<AutoContributionsChipClicked> = OutputCreator(20)
    }

    data object BackClicked : SavingsLandingOutput {

        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

        override fun toString(): String = "BackClicked"

        /**
         * Parcelable helpers
         */
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = OutputCreator(21)
    }

    data object CashOutClicked : SavingsLandingOutput {

        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

        override fun toString(): String = "CashOutClicked"

        /**
         * Parcelable helpers
         */
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CashOutClicked> = OutputCreator(22)
    }

    data object ContributeClicked : SavingsLandingOutput {

        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

        override fun toString(): String = "ContributeClicked"

        /**
         * Parcelable helpers
         */
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ContributeClicked> = OutputCreator(23)
    }

    data class EditClicked(
        val savingsGoal: SavingsGoal
    ) : SavingsLandingOutput {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the goal's class name along with its contents, so the reader
            // can rebuild the right SavingsGoal type.
            dest.writeParcelable(savingsGoal, flags)
        }

        override fun toString(): String = "EditClicked(savingsGoal=$savingsGoal)"

        /**
         * Parcelable helpers
         */
        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditClicked> = OutputCreator(24)
        }
    }

    data object UpdateGoalClicked : SavingsLandingOutput {

        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

        override fun toString(): String = "UpdateGoalClicked"

        /**
         * Parcelable helpers
         */
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGoalClicked> = OutputCreator(25)
    }
}
