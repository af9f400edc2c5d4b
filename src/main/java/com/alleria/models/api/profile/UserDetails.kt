/*
 * Holds a user's name parts, id, email and phone number as non-null strings, and writes all six to
 * a Parcel in declaration order, which CREATOR's reader must match.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.UserDetailsCreator

data class UserDetails(
    val name: String,
    val firstName: String,
    val lastName: String,
    val userId: String,
    val email: String,
    val phoneNumber: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(firstName)
            writeString(lastName)
            writeString(userId)
            writeString(email)
            writeString(phoneNumber)
        }
    }

    companion object {
        @JvmField
        val CREATOR = UserDetailsCreator
    }
}
