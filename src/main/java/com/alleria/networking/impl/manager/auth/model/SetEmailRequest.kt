/*
 * Request body with one required string, sent under the key email.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SetEmailRequest(
    @Json(name = "email") val email: String,
)
