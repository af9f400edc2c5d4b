/*
 * Defines the welcome screen's single result, Continue, as a singleton implementing Parcelable by
 * hand, with a creator from app.parcelables cast to its own type.
 */
package com.alleria.onboarding.base.api.welcome

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.parcelables.WelcomeOutputContinueCreator

/**
 * Output of the welcome screen.
 */
sealed interface WelcomeOutput : ViewStateParcelable {

    object Continue : WelcomeOutput {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Continue> = WelcomeOutputContinueCreator as Parcelable.Creator<Continue>

        override fun describeContents() = 0

        /**
         * Any Continue instance is equal, not just this reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Continue
        }

        override fun hashCode(): Int = 454238104

        override fun toString(): String = "Continue"

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // The object has no fields, so one int is all that goes into the parcel.
            parcel.writeInt(1)
        }
    }
}
