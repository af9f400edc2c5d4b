/*
 * Holds the terms screen state as an immutable value and writes it to a Parcel: the flow's name,
 * the size, then four flags as ints. CREATOR casts an external creator, which must read the fields
 * back in the same order.
 */
package com.alleria.onboarding.base.api.terms

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import onboarding.TermsFlow
import app.parcelables.TermsStateHolderCreator

data class TermsStateHolder(
    val flow: TermsFlow,
    val termsSize: Int,
    val showBack: Boolean,
    val showClose: Boolean,
    val isLoading: Boolean,
    val hasError: Boolean
) : StateHolder {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TermsStateHolder> = TermsStateHolderCreator as Parcelable.Creator<TermsStateHolder>
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.run {
            writeString(flow.name)
            writeInt(termsSize)
            // compareTo(false) gives 1 for true and 0 for false, so each flag is stored as an int.
            writeInt(showBack.compareTo(other = false))
            writeInt(showClose.compareTo(other = false))
            writeInt(isLoading.compareTo(other = false))
            writeInt(hasError.compareTo(other = false))
        }
    }
}
