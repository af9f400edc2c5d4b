/*
 * Same end time and alert id as the coordinator input, handed to the fragment level, with matching
 * hand-written parceling.
 */
package com.alleria.home.api.maintenance

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import java.time.ZonedDateTime

data class ActiveMaintenanceFragmentInput(
    val maintenanceTimeEnd: ZonedDateTime,
    val maintenanceAlertId: String
) : ScreenInput {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveMaintenanceFragmentInput> =
            object : Parcelable.Creator<ActiveMaintenanceFragmentInput> {
                // The reads follow the order of `writeToParcel`: the end time first, then the id,
                // and a null id becomes an empty string.
                override fun createFromParcel(parcel: Parcel): ActiveMaintenanceFragmentInput =
                    ActiveMaintenanceFragmentInput(
                        maintenanceTimeEnd = parcel.readSerializable() as ZonedDateTime,
                        maintenanceAlertId = parcel.readString().orEmpty()
                    )

                override fun newArray(size: Int): Array<ActiveMaintenanceFragmentInput?> =
                    arrayOfNulls(size)
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Adding a field means writing it here and reading it in `CREATOR` at the same position.
        dest.writeSerializable(maintenanceTimeEnd)
        dest.writeString(maintenanceAlertId)
    }

    override fun describeContents(): Int = 0
}
