/*
 * Reply model with one optional string, has_access_code, which may be null or absent.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PasscodeResponse(
    @Json(name = "has_access_code") val hasPasscodeString: String?,
)
