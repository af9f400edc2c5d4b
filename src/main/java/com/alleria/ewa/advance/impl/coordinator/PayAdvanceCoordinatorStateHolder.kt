/*
 * Holds the coordinator's pay-advance data as an immutable Parcelable snapshot, with parcelling
 * written by hand. writeToParcel and CREATOR must use the same field order: Int, Double, String,
 * enum name, Boolean as Int, String. Adding or reordering a field means changing both in step.
 */
package com.alleria.ewa.advance.impl.coordinator

import advancecoordinator.AdvancePromptType
import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder

internal data class PayAdvanceCoordinatorStateHolder(
    val requestValue: Int = 1,
    val advanceLimit: Double = 1.0,
    val nextPayDay: String = "",
    val signatureTermsType: AdvancePromptType = AdvancePromptType.DEFAULT,
    val isUsingBackupBalance: Boolean = false,
    val ewaType: String = ""
) : StateHolder {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(requestValue)
            writeDouble(advanceLimit)
            writeString(nextPayDay)
            // The enum is stored by its name, so reordering its constants does not change saved
            // data, but a renamed constant makes valueOf throw on read.
            writeString(signatureTermsType.name)
            // Written as 1 or 0 because it is read back with readInt() == 1.
            writeInt(if (isUsingBackupBalance) 1 else 0)
            writeString(ewaType)
        }
    }

    // Each creator must be public and static (@JvmField & companion object)
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayAdvanceCoordinatorStateHolder> =
            object : Parcelable.Creator<PayAdvanceCoordinatorStateHolder> {
                override fun createFromParcel(parcel: Parcel): PayAdvanceCoordinatorStateHolder =
                    parcel.run {
                        // Null strings read back as "", and a null enum name falls back to
                        // DEFAULT.
                        PayAdvanceCoordinatorStateHolder(readInt(), readDouble(), readString() ?: "", AdvancePromptType.valueOf(readString() ?: AdvancePromptType.DEFAULT.name), readInt() == 1, readString() ?: "")
                    }

                override fun newArray(size: Int): Array<PayAdvanceCoordinatorStateHolder?> = arrayOfNulls(size)
            }
    }
}
