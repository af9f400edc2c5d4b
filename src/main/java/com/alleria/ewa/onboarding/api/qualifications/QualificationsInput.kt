/*
 * Screen input with two backup-balance flags, a list of Parcelable items and three display flags,
 * of which handleBackClick defaults to true and the two header flags to false. A Parcel has no
 * field names, so writeToParcel and the private qualificationsInput reader that CREATOR delegates
 * to must walk the same sequence.
 */
package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput

data class QualificationsInput(
    val isBackupBalanceAvailable: Boolean,
    val qualifications: List<Parcelable>,
    val isUsingBackupBalance: Boolean,
    val handleBackClick: Boolean = true,
    val showQualificationsUnavailableHeader: Boolean = false,
    val showQualificationsRepayHeader: Boolean = false
): ScreenInput {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualificationsInput> = object : Parcelable.Creator<QualificationsInput> {
            override fun createFromParcel(parcel: Parcel): QualificationsInput = qualificationsInput(parcel)

            override fun newArray(size: Int): Array<QualificationsInput?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBackupBalanceAvailable) 1 else 0)
        // The count goes before the items so the reader knows how many to read. An empty list
        // writes only 0 and reads back as an empty list.
        dest.writeInt(qualifications.size)
        for (qualification in qualifications) {
            dest.writeParcelable(qualification, flags)
        }
        dest.writeInt(if (isUsingBackupBalance) 1 else 0)
        dest.writeInt(if (handleBackClick) 1 else 0)
        dest.writeInt(if (showQualificationsUnavailableHeader) 1 else 0)
        dest.writeInt(if (showQualificationsRepayHeader) 1 else 0)
    }
}

private fun qualificationsInput(parcel: Parcel): QualificationsInput {
    return QualificationsInput(
        isBackupBalanceAvailable = parcel.readInt() == 1,
        qualifications = List(parcel.readInt()) {
            // Each item is read with this class's class loader so its concrete type can be
            // resolved. The !! throws if a slot held null.
            parcel.readParcelable<Parcelable>(QualificationsInput::class.java.classLoader)!!
        },
        isUsingBackupBalance = parcel.readInt() == 1,
        handleBackClick = parcel.readInt() == 1,
        showQualificationsUnavailableHeader = parcel.readInt() == 1,
        showQualificationsRepayHeader = parcel.readInt() == 1
    )
}
