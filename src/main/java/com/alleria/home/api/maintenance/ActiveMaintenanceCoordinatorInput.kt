/*
 * Screen input that holds when a maintenance period ends and which alert it belongs to, with its
 * own Parcelable code. `writeToParcel` writes the end time and then the id. `CREATOR` reads them
 * back in that same order, so both sides must be changed together.
 */
package com.alleria.home.api.maintenance

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import java.time.ZonedDateTime

/**
 * @property maintenanceTimeEnd encoded in [ZonedDateTime] format.
 */
data class ActiveMaintenanceCoordinatorInput(
    val maintenanceTimeEnd: ZonedDateTime,
    val maintenanceAlertId: String
) : ScreenInput {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveMaintenanceCoordinatorInput> =
            object : Parcelable.Creator<ActiveMaintenanceCoordinatorInput> {
                // The reads must follow the write order. A null string read from the parcel
                // becomes an empty id.
                override fun createFromParcel(parcel: Parcel): ActiveMaintenanceCoordinatorInput =
                    ActiveMaintenanceCoordinatorInput(
                        maintenanceTimeEnd = parcel.readSerializable() as ZonedDateTime,
                        maintenanceAlertId = parcel.readString().orEmpty()
                    )

                override fun newArray(size: Int): Array<ActiveMaintenanceCoordinatorInput?> =
                    arrayOfNulls(size)
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // `ZonedDateTime` is written as a Serializable, which is why the read side casts it back.
        dest.writeSerializable(maintenanceTimeEnd)
        dest.writeString(maintenanceAlertId)
    }

    override fun describeContents(): Int = 0
}
