/*
 * Holds whether a passcode was accepted, defaulting to false when constructed without a value.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPasscodeResponse(
    @Json(name = "is_passcode_correct") val isPasscodeCorrect: Boolean = false,
)
