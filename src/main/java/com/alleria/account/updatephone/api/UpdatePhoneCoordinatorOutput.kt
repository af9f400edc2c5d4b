/*
 * The two results the update-phone coordinator returns, success or canceled, as hand-written
 * parcelable singletons. Each writes one placeholder int and builds its CREATOR from
 * ModelParcelCreator with a different argument; equals matches any instance of the same type.
 */
package com.alleria.account.updatephone.api

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.parcel.creators.ModelParcelCreator

sealed interface UpdatePhoneCoordinatorOutput : ViewStateParcelable {
    object Success : UpdatePhoneCoordinatorOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<Success> = ModelParcelCreator(14)

        /**
         * Writes only a placeholder int, since the object has no fields to store.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Success
        }

        override fun hashCode(): Int = -629662181

        override fun toString(): String = "Success"
    }

    /**
     * Mirrors Success except for its CREATOR argument, toString and hashCode.
     */
    object Canceled : UpdatePhoneCoordinatorOutput {
        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> = ModelParcelCreator(13)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Canceled
        }

        override fun hashCode(): Int = -415143551

        override fun toString(): String = "Canceled"
    }
}
