/*
 * Holds a user's names, phone, email and verification flag, a second set of name, phone and email
 * fields, and a device id, all defaulting to empty or false.
 */
package com.alleria.models.api.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPreferences(
    val userFirstName: String = "",
    val userLastName: String = "",
    val userName: String = "",
    val userPhone: String = "",
    val userEmail: String = "",
    val userEmailVerified: Boolean = false,
    val brazeFirstName: String = "",
    val brazeLastName: String = "",
    val brazePhoneNumber: String = "",
    val brazeEmailAddress: String = "",
    val deviceId: String = "",
)
