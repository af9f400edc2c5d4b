/*
 * Request body holding the new passcode as new_access_code and the reset code as reset_code, both
 * required strings.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ResetPasscodeRequest(
    @Json(name = "new_access_code") val newPasscode: String,
    @Json(name = "reset_code") val mfaToken: String,
)
