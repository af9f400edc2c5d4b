/*
 * Results the maintenance fragment can emit. Each subclass does its own parceling.
 */
package com.alleria.home.api.maintenance

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable

sealed class ActiveMaintenanceFragmentOutput : ViewStateParcelable {

    /**
     * Carries the alert id the screen was shown for, so it can be reported on finish.
     */
    data class Finish(val maintenanceAlertId: String) : ActiveMaintenanceFragmentOutput() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Finish> = object : Parcelable.Creator<Finish> {
                // Reads back the single string written by `writeToParcel`. A null becomes an empty
                // id.
                override fun createFromParcel(parcel: Parcel): Finish =
                    Finish(maintenanceAlertId = parcel.readString().orEmpty())

                override fun newArray(size: Int): Array<Finish?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(maintenanceAlertId)
        }

        override fun describeContents(): Int = 0
    }
}
