/*
 * Carries the welcome screen's input, which is the login flag and the user's name, and writes it
 * to a Parcel for the matching external creator.
 */
package com.alleria.onboarding.base.api.welcome

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import app.parcelables.WelcomeInputCreator

data class WelcomeInput(
    val isLogin: Boolean,
    val name: String
) : ScreenInput {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeInput> = WelcomeInputCreator as Parcelable.Creator<WelcomeInput>
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.run {
            // The flag is written as 1 or 0 before the name, and the creator must read them in
            // this order.
            writeInt(isLogin.compareTo(other = false))
            writeString(name)
        }
    }
}
