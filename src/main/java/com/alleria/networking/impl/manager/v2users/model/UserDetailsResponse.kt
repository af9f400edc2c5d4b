/*
 * Holds six user detail strings read from snake_case JSON. Every property is non-null with no
 * default, so each key must be present.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDetailsResponse(

    @Json(name = "name")
    val name: String,

    @Json(name = "first_name")
    val firstName: String,

    @Json(name = "last_name")
    val lastName: String,

    @Json(name = "id")
    val userId: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "phone_number")
    val phoneNumber: String
)
