package com.alleria.account.updatephone.api

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ModelParcelCreator
import output.UpdatePhoneCoordinatorOutput

/**
 * Singleton with no fields. Equality is by type, not identity, so any instance of this type
 * compares equal.
 */
object `UpdatePhoneCoordinatorOutput$Success` : UpdatePhoneCoordinatorOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<`UpdatePhoneCoordinatorOutput$Success`> = ModelParcelCreator(14)

    /**
     * Writes one int and nothing more, since the object carries no state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `UpdatePhoneCoordinatorOutput$Success`
    }

    override fun hashCode(): Int = -629662181

    override fun toString(): String = "Success"
}
