package com.alleria.support.impl.bottomsheet

import android.os.Parcel
import app.coordinator.ScreenInput
import app.address.state.ParcelableCreators

/**
 * ContactSupportBottomSheetInput data class
 *
 * @property isChatSupportAvailable true if chat support is available for CX
 * @property isTorreDorAvailable true if phone support is available for CX
 */
data class ContactSupportBottomSheetInput(
    val isChatSupportAvailable: Boolean,
    val isTorreDorAvailable: Boolean
) : ScreenInput {
    companion object {
        @JvmField
        val CREATOR = ParcelableCreators(20)
    }

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0, chat first and phone second. Whatever reads this parcel must
     * read the flags in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.isChatSupportAvailable) 1 else 0)
        dest.writeInt(if (this.isTorreDorAvailable) 1 else 0)
    }
}
