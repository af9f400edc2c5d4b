/*
 * Carries a single email string, serialized to JSON under the key email.
 */
package com.alleria.networking.impl.manager.useremail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailRequest(
    @Json(name = "email")
    val email: String,
)
