/*
 * Carries the result of an instant card lookup (a user token, an organization id and an activation
 * method) through an Android Parcel, writing the two strings and then the nested activation method
 * in that fixed order.
 */
package com.alleria.models.api.wallet.cardactivation

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.InstantCardLookUpResultCreator

data class InstantCardLookUpResult(
    val userToken: String,
    val organizationId: String,
    val activationMethod: InstantCardActivationMethod
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userToken)
        dest.writeString(organizationId)
        // writeParcelable records the activation method's class name before its contents and
        // passes the same flags on to it.
        dest.writeParcelable(activationMethod, flags)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<InstantCardLookUpResult> = InstantCardLookUpResultCreator as Parcelable.Creator<InstantCardLookUpResult>
    }
}
