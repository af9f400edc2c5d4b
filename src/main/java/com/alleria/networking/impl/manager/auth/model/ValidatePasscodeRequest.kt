/*
 * Request body that carries a passcode string under the JSON key access_code.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePasscodeRequest(
    @Json(name = "access_code") val passcode: String
)
