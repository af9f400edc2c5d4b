package com.alleria.wallet.deposit.impl.checkdeposit

import android.os.Parcel
import android.os.Parcelable
import app.contract.SwitchingParcelCreator
import app.coordinator.ViewStateParcelable

/**
 * Events the check deposit screen reports to its caller. None of them carries data: each is
 * written as a single int that the creator skips.
 */
sealed interface CheckDepositOutput : ViewStateParcelable {

    data object CloseClicked : CheckDepositOutput, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> =
            SwitchingParcelCreator(23) as Parcelable.Creator<CloseClicked>
    }

    data object ContinueClicked : CheckDepositOutput, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueClicked> =
            SwitchingParcelCreator(24) as Parcelable.Creator<ContinueClicked>
    }
}
