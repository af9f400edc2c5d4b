package com.alleria.models.api.sso

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import app.parcelables.SsoValidationActionCreator

/**
 * Parcelize generates the Parcelable code, and every field is non-null.
 */
@Parcelize
data class SsoValidation(
    val firstName: String,
    val lastName: String,
    val locationId: String,
    val orgName: String,
    val employeeId: String,
    val action: SsoValidationAction,
    val userId: String
) : Parcelable {
    /**
     * What an employer SSO validation tells the app to do next: sign the user up, log them in, or
     * show an error.
     */
    enum class SsoLoginAction : Parcelable {
        @Json(name = "SIGN_UP")
        SIGN_UP,

        @Json(name = "LOGIN")
        LOGIN,

        @Json(name = "ERROR")
        ERROR;

        override fun describeContents(): Int = 0

        /** Written by name; SsoValidationActionCreator reads it back with valueOf. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SsoLoginAction> = SsoValidationActionCreator
        }
    }
}
