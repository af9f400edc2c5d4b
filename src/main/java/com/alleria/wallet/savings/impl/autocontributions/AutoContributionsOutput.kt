/*
 * Defines the results the auto-contributions screen returns. Each one is Parcelable so it can
 * travel in a Bundle: there are two data-free singletons, and Finish, which carries the saved goal
 * and a toast string. Each case writes its own parcel body and exposes a static CREATOR from
 * OutputCreator under its own number. That creator must read fields back in the order
 * writeToParcel wrote them.
 */
package com.alleria.wallet.savings.impl.autocontributions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.coordinator.ViewStateParcelable
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

/**
 * What the auto-contributions screen hands back to the savings coordinator.
 */
sealed interface AutoContributionsOutput : ViewStateParcelable {

    data object BackClicked : AutoContributionsOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // With no fields to store, the body is only the int 1.
            parcel.writeInt(1)
        }

        override fun toString(): String = "BackClicked"

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = OutputCreator(4)
    }

    data object CloseClicked : AutoContributionsOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun toString(): String = "CloseClicked"

        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = OutputCreator(5)
    }

    data class Finish(
        val updatedSavingsGoal: SavingsGoal,
        @StringRes val successToastRes: Int,
    ) : AutoContributionsOutput {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The goal goes first, then the string resource id. Changing this order breaks reading
            // the output back.
            parcel.writeParcelable(updatedSavingsGoal, flags)
            parcel.writeInt(successToastRes)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Finish> = OutputCreator(6)
        }
    }
}
