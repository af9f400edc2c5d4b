/*
 * Holds a planned maintenance window and implements Parcelable by hand. writeToParcel stores the
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order. Status is stored as its enum name, and both times are stored as
 * Serializable objects.
 */
package com.alleria.models.api.status

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import taskstatus.TaskStatus

data class ScheduledMaintenance(
    val id: String,
    val status: TaskStatus,
    val maintenanceTime: ZonedDateTime,
    val maintenanceEnd: ZonedDateTime,
    val durationMinutes: Int,
    val components: List<String>
) : Parcelable {
    /**
     * The reads must match writeToParcel's order exactly, and the casts throw if a string slot
     * holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        enumValueOf<TaskStatus>(parcel.readString() as String),
        (parcel.readSerializable() as ZonedDateTime),
        (parcel.readSerializable() as ZonedDateTime),
        parcel.readInt(),
        mutableListOf<String>().apply {
            parcel.readStringList(this)
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status.name)
        dest.writeSerializable(maintenanceTime)
        dest.writeSerializable(maintenanceEnd)
        dest.writeInt(durationMinutes)
        dest.writeStringList(components)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduledMaintenance> {
            override fun createFromParcel(parcel: Parcel): ScheduledMaintenance {
                return ScheduledMaintenance(parcel)
            }

            override fun newArray(size: Int): Array<ScheduledMaintenance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
