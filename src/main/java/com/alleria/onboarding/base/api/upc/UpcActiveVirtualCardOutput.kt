/*
 * Defines the single result of the UPC active virtual card screen: a singleton that implements
 * Parcelable itself, using a creator from app.parcelables cast to this type.
 */
package com.alleria.onboarding.base.api.upc

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.parcelables.UpcActiveVirtualCardOutputContinueClickedCreator

/**
 * What the UPC active virtual card screen sends to its coordinator.
 */
sealed interface UpcActiveVirtualCardOutput : ViewStateParcelable {

    object ContinueClicked : UpcActiveVirtualCardOutput {
        /** The shared creator reads kind 19 back as this object. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueClicked> = UpcActiveVirtualCardOutputContinueClickedCreator as Parcelable.Creator<ContinueClicked>

        /**
         * Nothing written holds file descriptors, so no content flags are set.
         */
        override fun describeContents() = 0

        /**
         * Any instance of ContinueClicked counts as equal, not only this object reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ContinueClicked
        }

        override fun hashCode(): Int = -850249440

        override fun toString(): String = "ContinueClicked"

        /**
         * Writes one int and nothing else, so the creator must read back exactly that layout.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeInt(1)
        }
    }
}
